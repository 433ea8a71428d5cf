/*
 * Maps native sync direction codes 0 to 3, from NONE to BIDIRECTIONAL, to enum constants and back.
 */
package com.sytenix.internal.jni;

public enum CoreSyncDirection {
  NONE(0),
  DOWNLOAD(1),
  UPLOAD(2),
  BIDIRECTIONAL(3);

  private final int mValue;

  CoreSyncDirection(int value) {
    mValue = value;
  }

  public static CoreSyncDirection fromValue(int value) {
    CoreSyncDirection retVal = null;
    for (CoreSyncDirection coreSyncDirection : CoreSyncDirection.values()) {
      if (value == coreSyncDirection.getValue()) {
        retVal = coreSyncDirection;
        break;
      }
    }
    // A code outside 0 to 3 finds no constant and throws here.
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSyncDirection.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
