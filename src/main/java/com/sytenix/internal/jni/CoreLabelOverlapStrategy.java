/*
 * Translates the native overlap-strategy codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelOverlapStrategy {
  AUTOMATIC(0),
  ALLOW(1),
  AVOID(2),
  EXCLUDE(3);

  private final int mValue;

  private CoreLabelOverlapStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 2 gives AVOID, while 4 or -1 throw UnsupportedOperationException instead of
   * returning null.
   */
  public static CoreLabelOverlapStrategy fromValue(int value) {

    CoreLabelOverlapStrategy result = null;

    for (CoreLabelOverlapStrategy item : CoreLabelOverlapStrategy.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverlapStrategy.values()");
    }

    return result;
  }
}
