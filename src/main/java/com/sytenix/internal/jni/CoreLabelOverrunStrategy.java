/*
 * Translates the native overrun-strategy codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelOverrunStrategy {
  AUTOMATIC(0),
  NONE(1),
  ALLOW(2);

  private final int mValue;

  private CoreLabelOverrunStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 2 gives ALLOW, while 3 or any negative code throws UnsupportedOperationException.
   */
  public static CoreLabelOverrunStrategy fromValue(int value) {

    CoreLabelOverrunStrategy result = null;

    for (CoreLabelOverrunStrategy item : CoreLabelOverrunStrategy.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverrunStrategy.values()");
    }

    return result;
  }
}
