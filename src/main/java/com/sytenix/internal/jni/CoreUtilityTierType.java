/*
 * Holds the two tier kinds with codes 1 and 2. fromValue maps a code back to its constant, for
 * example 1 to HIERARCHICAL, and throws UnsupportedOperationException for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTierType {

  HIERARCHICAL(1),

  PARTITIONED(2),

;

  private final int mValue;

  private CoreUtilityTierType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTierType fromValue(int value) {
    for(CoreUtilityTierType type: CoreUtilityTierType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTierType.values()");
  }
}
