/*
 * Translates the native stack-strategy codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelStackStrategy {
  AUTOMATIC(0),
  NONE(1),
  ALLOW(2);

  private final int mValue;

  private CoreLabelStackStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 1 gives NONE, while 3 or any negative code throws UnsupportedOperationException.
   */
  public static CoreLabelStackStrategy fromValue(int value) {

    CoreLabelStackStrategy result = null;

    for (CoreLabelStackStrategy item : CoreLabelStackStrategy.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackStrategy.values()");
    }

    return result;
  }
}
