/*
 * Translates the native label-expression type codes to Java constants and back: getValue gives the
 * code, and fromValue maps a code returned by a native call.
 */
package com.sytenix.internal.jni;

public enum CoreLabelExpressionType {
  ARCADELABELEXPRESSION(1),
  SIMPLELABELEXPRESSION(2),
  WEBMAPLABELEXPRESSION(3);

  private final int mValue;

  private CoreLabelExpressionType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Codes start at 1, so 0 matches nothing and throws UnsupportedOperationException; 3 gives
   * WEBMAPLABELEXPRESSION.
   */
  public static CoreLabelExpressionType fromValue(int value) {

    CoreLabelExpressionType result = null;

    for (CoreLabelExpressionType item : CoreLabelExpressionType.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");
    }

    return result;
  }
}
