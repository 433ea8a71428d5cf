/*
 * Codes vertical text alignment from 0 (BASELINE) to 3 (TOP). fromValue reverses the mapping, so
 * fromValue(2) gives MIDDLE, and values outside 0 to 3 throw UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreVerticalAlignment {

  BASELINE(0),

  BOTTOM(1),

  MIDDLE(2),

  TOP(3),

;

  private final int mValue;

  private CoreVerticalAlignment(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreVerticalAlignment fromValue(int value) {
    for(CoreVerticalAlignment type: CoreVerticalAlignment.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreVerticalAlignment.values()");
  }
}
