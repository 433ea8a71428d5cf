/*
 * Records whether a start time means departure or arrival, as codes 0 and 1. fromValue(1) returns
 * ARRIVALTIME, and other codes throw UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreStartTimeUsage {
  DEPARTURETIME(0),
  ARRIVALTIME(1),
  ;

  private final int mValue;

  CoreStartTimeUsage(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreStartTimeUsage fromValue(int value) {
    for (CoreStartTimeUsage e : CoreStartTimeUsage.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreStartTimeUsage.values()");
  }
}
