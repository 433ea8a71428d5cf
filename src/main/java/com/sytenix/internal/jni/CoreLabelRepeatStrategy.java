/*
 * Translates the native repeat-strategy codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelRepeatStrategy {
  AUTOMATIC(0),
  NONE(1),
  REPEAT(2);

  private final int mValue;

  private CoreLabelRepeatStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 2 gives REPEAT, while 3 or any negative code throws
   * UnsupportedOperationException.
   */
  public static CoreLabelRepeatStrategy fromValue(int value) {

    CoreLabelRepeatStrategy result = null;

    for (CoreLabelRepeatStrategy item : CoreLabelRepeatStrategy.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRepeatStrategy.values()");
    }

    return result;
  }
}
