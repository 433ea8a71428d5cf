/*
 * Names the three kinds of trace result object, with codes 0, 1 and 2. fromValue looks up the
 * constant by code, so fromValue(2) gives UTILITYGEOMETRYTRACERESULT and fromValue(5) throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTraceResultObjectType {

  UTILITYELEMENTTRACERESULT(0),

  UTILITYFUNCTIONTRACERESULT(1),

  UTILITYGEOMETRYTRACERESULT(2),

;

  private final int mValue;

  private CoreUtilityTraceResultObjectType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTraceResultObjectType fromValue(int value) {
    for(CoreUtilityTraceResultObjectType type: CoreUtilityTraceResultObjectType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTraceResultObjectType.values()");
  }
}
