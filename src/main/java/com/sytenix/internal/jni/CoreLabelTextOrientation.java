/*
 * Translates the native text-orientation codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelTextOrientation {
  AUTOMATIC(0),
  DIRECTION(1),
  SCREEN(2);

  private final int mValue;

  private CoreLabelTextOrientation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 1 gives DIRECTION, while 3 or any negative code throws
   * UnsupportedOperationException.
   */
  public static CoreLabelTextOrientation fromValue(int value) {

    CoreLabelTextOrientation result = null;

    for (CoreLabelTextOrientation item : CoreLabelTextOrientation.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextOrientation.values()");
    }

    return result;
  }
}
