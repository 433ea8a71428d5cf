/*
 * Pairs the two space background effects with integer codes. getValue gives the code and fromValue
 * reverses it, throwing UnsupportedOperationException for anything but 0 or 1.
 */
package com.sytenix.internal.jni;

public enum CoreSpaceEffect {
  STARS(0),
  TRANSPARENT(1),
  ;

  private final int mValue;

  CoreSpaceEffect(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreSpaceEffect fromValue(int value) {
    for (CoreSpaceEffect e : CoreSpaceEffect.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreSpaceEffect.values()");
  }
}
