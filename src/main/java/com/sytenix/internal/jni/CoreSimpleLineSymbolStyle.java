/*
 * Maps each line symbol style to the integer code passed across the native boundary. getValue
 * returns the code, and fromValue scans values() for a match, so fromValue(5) gives SOLID and an
 * unknown code throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolStyle {
  DASH(0),
  DASHDOT(1),
  DASHDOTDOT(2),
  DOT(3),
  NULL(4),
  SOLID(5),
  LONGDASH(6),
  LONGDASHDOT(7),
  SHORTDASH(8),
  SHORTDASHDOT(9),
  SHORTDASHDOTDOT(10),
  SHORTDOT(11),
  ;

  private final int mValue;

  CoreSimpleLineSymbolStyle(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreSimpleLineSymbolStyle fromValue(int value) {
    for (CoreSimpleLineSymbolStyle e : CoreSimpleLineSymbolStyle.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreSimpleLineSymbolStyle.values()");
  }
}
