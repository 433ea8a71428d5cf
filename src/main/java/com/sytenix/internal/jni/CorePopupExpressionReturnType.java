package com.sytenix.internal.jni;

/**
 * Defines the types an expression may return.
 */
public enum CorePopupExpressionReturnType {

  /**
   * String expression. Returns string.
   */
  STRING(0),

  /**
   * Number expression. Returns double
   */
  NUMBER(1),

  /**
   * Dictionary expression. Returns JSON formatted string for the dictionary.
   */
  DICTIONARY(2);

  private final int mValue;

  private CorePopupExpressionReturnType(int value) {
    mValue = value;
  }

  /**
   * Linear scan over values(). Example: fromValue(2) returns DICTIONARY; values outside 0 to 2
   * throw UnsupportedOperationException rather than returning null.
   */
  public static CorePopupExpressionReturnType fromValue(int value) {
    CorePopupExpressionReturnType result = null;
    for (CorePopupExpressionReturnType e: CorePopupExpressionReturnType.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupExpressionReturnType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
