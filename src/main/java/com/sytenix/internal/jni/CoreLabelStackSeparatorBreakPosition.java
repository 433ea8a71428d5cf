/*
 * Translates the native separator break-position codes to Java constants and back, with getValue
 * for outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelStackSeparatorBreakPosition {
  AUTOMATIC(0),
  AFTER(1),
  BEFORE(2);

  private final int mValue;

  private CoreLabelStackSeparatorBreakPosition(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Uses the same codes as the stack break position, but the two enums are separate types; 2 gives
   * BEFORE, and 3 throws UnsupportedOperationException.
   */
  public static CoreLabelStackSeparatorBreakPosition fromValue(int value) {

    CoreLabelStackSeparatorBreakPosition result = null;

    for (CoreLabelStackSeparatorBreakPosition item : CoreLabelStackSeparatorBreakPosition.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackSeparatorBreakPosition.values()");
    }

    return result;
  }
}
