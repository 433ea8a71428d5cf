/*
 * Lists the trace condition kinds with codes 0 to 3, covering comparisons and the AND and OR
 * combinations. fromValue(3) returns UTILITYTRACEORCONDITION, and any code outside 0 to 3 throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTraceConditionType {

  UTILITYNETWORKATTRIBUTECOMPARISON(0),

  UTILITYCATEGORYCOMPARISON(1),

  UTILITYTRACEANDCONDITION(2),

  UTILITYTRACEORCONDITION(3),

;

  private final int mValue;

  private CoreUtilityTraceConditionType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTraceConditionType fromValue(int value) {
    for(CoreUtilityTraceConditionType type: CoreUtilityTraceConditionType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTraceConditionType.values()");
  }
}
