/*
 * Translates the native text-layout codes to Java constants and back, with getValue for outgoing
 * calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelTextLayout {
  AUTOMATIC(0),
  HORIZONTAL(1),
  PERPENDICULAR(2),
  STRAIGHT(3),
  FOLLOWFEATURE(4);

  private final int mValue;

  private CoreLabelTextLayout(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan over codes 0 to 4: 4 gives FOLLOWFEATURE, and 5 throws
   * UnsupportedOperationException.
   */
  public static CoreLabelTextLayout fromValue(int value) {

    CoreLabelTextLayout result = null;

    for (CoreLabelTextLayout item : CoreLabelTextLayout.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextLayout.values()");
    }

    return result;
  }
}
