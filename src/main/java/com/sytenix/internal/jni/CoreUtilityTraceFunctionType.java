/*
 * Numbers the trace aggregate functions from 1 to 6. fromValue turns a code back into a constant,
 * for example 4 into MAX, and throws UnsupportedOperationException for 0, since no constant has
 * that code.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTraceFunctionType {

  ADD(1),

  AVERAGE(2),

  COUNT(3),

  MAX(4),

  MIN(5),

  SUBTRACT(6),

;

  private final int mValue;

  private CoreUtilityTraceFunctionType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTraceFunctionType fromValue(int value) {
    for(CoreUtilityTraceFunctionType type: CoreUtilityTraceFunctionType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTraceFunctionType.values()");
  }
}
