/*
 * Translates the native stack break-position codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelStackBreakPosition {
  AUTOMATIC(0),
  AFTER(1),
  BEFORE(2);

  private final int mValue;

  private CoreLabelStackBreakPosition(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 1 gives AFTER and 2 gives BEFORE; 3 or a negative code throws
   * UnsupportedOperationException.
   */
  public static CoreLabelStackBreakPosition fromValue(int value) {

    CoreLabelStackBreakPosition result = null;

    for (CoreLabelStackBreakPosition item : CoreLabelStackBreakPosition.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackBreakPosition.values()");
    }

    return result;
  }
}
