/*
 * Pairs the three version access levels with codes 0, 1 and 2. fromValue(1) returns PROTECTED, and
 * any other code, such as 3, throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreVersionAccess {

  PUBLIC(0),

  PROTECTED(1),

  PRIVATE(2),

;

  private final int mValue;

  private CoreVersionAccess(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreVersionAccess fromValue(int value) {
    for(CoreVersionAccess type: CoreVersionAccess.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreVersionAccess.values()");
  }
}
