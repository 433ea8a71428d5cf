/*
 * Maps ascending and descending order to codes 0 and 1. fromValue(1) returns DESCENDING, and any
 * other code falls out of the loop and throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreSortOrder {
  ASCENDING(0),
  DESCENDING(1),
  ;

  private final int mValue;

  CoreSortOrder(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreSortOrder fromValue(int value) {
    for (CoreSortOrder e : CoreSortOrder.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreSortOrder.values()");
  }
}
