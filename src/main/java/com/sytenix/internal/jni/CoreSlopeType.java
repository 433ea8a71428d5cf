/*
 * Maps slope units to integer codes for native calls, with NONE coded as -1.
 */
package com.sytenix.internal.jni;

public enum CoreSlopeType {
  NONE(-1),
  DEGREE(0),
  PERCENTRISE(1),
  SCALED(2),
  ;

  private final int mValue;

  CoreSlopeType(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  /**
   * Compares stored codes, not ordinals: fromValue(0) returns DEGREE, whose ordinal is 1.
   */
  public static CoreSlopeType fromValue(int value) {
    for (CoreSlopeType e : CoreSlopeType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreSlopeType.values()");
  }
}
