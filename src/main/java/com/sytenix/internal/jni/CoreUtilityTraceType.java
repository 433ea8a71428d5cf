/*
 * Gives each of the seven trace types a code from 0 to 6. fromValue maps a code back by linear
 * search, so 6 yields SHORTESTPATH and 7 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTraceType {

  CONNECTED(0),

  SUBNETWORK(1),

  UPSTREAM(2),

  DOWNSTREAM(3),

  ISOLATION(4),

  LOOPS(5),

  SHORTESTPATH(6),

;

  private final int mValue;

  private CoreUtilityTraceType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTraceType fromValue(int value) {
    for(CoreUtilityTraceType type: CoreUtilityTraceType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTraceType.values()");
  }
}
