/*
 * Translates the native duplicate-removal codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelRemoveDuplicatesStrategy {
  AUTOMATIC(0),
  ALL(1),
  FEATURETYPE(2),
  LABELCLASS(3),
  NONE(4);

  private final int mValue;

  private CoreLabelRemoveDuplicatesStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan over codes 0 to 4: NONE is 4 here, not 0, so 0 gives AUTOMATIC; 5 throws
   * UnsupportedOperationException.
   */
  public static CoreLabelRemoveDuplicatesStrategy fromValue(int value) {

    CoreLabelRemoveDuplicatesStrategy result = null;

    for (CoreLabelRemoveDuplicatesStrategy item : CoreLabelRemoveDuplicatesStrategy.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
    }

    return result;
  }
}
