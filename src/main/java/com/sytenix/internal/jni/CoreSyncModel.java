/*
 * Maps the native sync model codes 0 to 2, which are NONE, GEODATABASE and LAYER, to enum
 * constants and back.
 */
package com.sytenix.internal.jni;

public enum CoreSyncModel {
  NONE(0),
  GEODATABASE(1),
  LAYER(2);

  private final int mValue;

  CoreSyncModel(int value) {
    mValue = value;
  }

  public static CoreSyncModel fromValue(int value) {
    CoreSyncModel retVal = null;
    for (CoreSyncModel coreSyncModel : CoreSyncModel.values()) {
      if (value == coreSyncModel.getValue()) {
        retVal = coreSyncModel;
        break;
      }
    }
    // A code outside 0 to 2 ends here with UnsupportedOperationException.
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSyncModel.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
