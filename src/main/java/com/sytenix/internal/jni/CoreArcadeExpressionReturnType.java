/*
 * Maps the native integer codes 0 to 5 for Arcade expression return types to constants, in
 * declaration order.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreArcadeExpressionReturnType
{
  AUTOMATIC(0),
  NUMBER(1),
  STRING(2),
  DICTIONARY(3),
  ANY(4),
  BOOLEAN(5);

  private final int mValue;

  private CoreArcadeExpressionReturnType(int value)
  {
    mValue = value;
  }

  /**
   * Linear search over values() for a matching code; anything outside 0 to 5, such as -1 or 6,
   * throws UnsupportedOperationException.
   */
  public static CoreArcadeExpressionReturnType fromValue(int value)
  {
    CoreArcadeExpressionReturnType result = null;
    CoreArcadeExpressionReturnType[] arr = CoreArcadeExpressionReturnType.values();
    for (CoreArcadeExpressionReturnType e : arr) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreArcadeExpressionReturnType.values()"));
    }

    return result;
  }

  public int getValue()
  {
    return this.mValue;
  }
}
