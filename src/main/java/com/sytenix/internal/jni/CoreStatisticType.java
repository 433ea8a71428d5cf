/*
 * Maps statistic kinds to integer codes 0 to 6 for native calls. fromValue(4) returns
 * STANDARDDEVIATION after a linear scan of values(), and an unmatched code throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreStatisticType {
  AVERAGE(0),
  COUNT(1),
  MAXIMUM(2),
  MINIMUM(3),
  STANDARDDEVIATION(4),
  SUM(5),
  VARIANCE(6),
  ;

  private final int mValue;

  CoreStatisticType(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreStatisticType fromValue(int value) {
    for (CoreStatisticType e : CoreStatisticType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreStatisticType.values()");
  }
}
