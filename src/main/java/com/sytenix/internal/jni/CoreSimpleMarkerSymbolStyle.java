/*
 * Associates each marker shape with its integer code. getValue and fromValue convert in both
 * directions, so fromValue(2) yields DIAMOND, and a code not listed throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleMarkerSymbolStyle {
  CIRCLE(0),
  CROSS(1),
  DIAMOND(2),
  SQUARE(3),
  TRIANGLE(4),
  X(5),
  ;

  private final int mValue;

  CoreSimpleMarkerSymbolStyle(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreSimpleMarkerSymbolStyle fromValue(int value) {
    for (CoreSimpleMarkerSymbolStyle e : CoreSimpleMarkerSymbolStyle.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreSimpleMarkerSymbolStyle.values()");
  }
}
