/*
 * Associates each string field rendering option with an integer code from -1 to 2, converting with
 * getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * Defines how the user interface renders a string field value.
 */
public enum CorePopupStringFieldOption {

  UNKNOWN(-1),

  SINGLELINE(0),

  MULTILINE(1),

  RICHTEXT(2);

  private final int mValue;

  private CorePopupStringFieldOption(int value) {
    mValue = value;
  }

  /**
   * Compares the code against each constant in declaration order, so 1 yields MULTILINE, while a
   * code like 3 falls through to the exception below.
   */
  public static CorePopupStringFieldOption fromValue(int value) {
    CorePopupStringFieldOption result = null;
    for (CorePopupStringFieldOption e: CorePopupStringFieldOption.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupStringFieldOption.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
