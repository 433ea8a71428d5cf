/*
 * Names the trace result kinds requested or returned, with codes 0 to 2. fromValue checks each
 * constant in turn: fromValue(1) returns FUNCTIONOUTPUTS, and a code of -1 throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTraceResultType {

  ELEMENTS(0),

  FUNCTIONOUTPUTS(1),

  GEOMETRY(2),

;

  private final int mValue;

  private CoreUtilityTraceResultType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTraceResultType fromValue(int value) {
    for(CoreUtilityTraceResultType type: CoreUtilityTraceResultType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTraceResultType.values()");
  }
}
