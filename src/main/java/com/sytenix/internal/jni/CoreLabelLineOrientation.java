/*
 * Translates the native line-orientation codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelLineOrientation {
  DIRECTION(0),
  SCREEN(1),
  UNCONSTRAINED(2);

  private final int mValue;

  private CoreLabelLineOrientation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 1 gives SCREEN, while 3 or any negative code throws UnsupportedOperationException
   * instead of returning null.
   */
  public static CoreLabelLineOrientation fromValue(int value) {

    CoreLabelLineOrientation result = null;

    for (CoreLabelLineOrientation item : CoreLabelLineOrientation.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineOrientation.values()");
    }

    return result;
  }
}
