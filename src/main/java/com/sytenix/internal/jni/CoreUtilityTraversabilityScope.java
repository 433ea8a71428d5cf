/*
 * Sets the traversability scope with codes 0 to 2, where 0 covers both junctions and edges.
 * fromValue(2) returns EDGES, and a code with no match throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTraversabilityScope {

  JUNCTIONSANDEDGES(0),

  JUNCTIONS(1),

  EDGES(2),

;

  private final int mValue;

  private CoreUtilityTraversabilityScope(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTraversabilityScope fromValue(int value) {
    for(CoreUtilityTraversabilityScope type: CoreUtilityTraversabilityScope.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTraversabilityScope.values()");
  }
}
