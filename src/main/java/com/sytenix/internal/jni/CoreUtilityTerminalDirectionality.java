/*
 * Pairs the two terminal directionality kinds with integer codes 1 and 2. There is no constant for
 * 0, so fromValue(0) throws UnsupportedOperationException, while fromValue(1) returns
 * UNIDIRECTIONAL.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTerminalDirectionality {

  UNIDIRECTIONAL(1),

  BIDIRECTIONAL(2),

;

  private final int mValue;

  private CoreUtilityTerminalDirectionality(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTerminalDirectionality fromValue(int value) {
    for(CoreUtilityTerminalDirectionality type: CoreUtilityTerminalDirectionality.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTerminalDirectionality.values()");
  }
}
