/*
 * Gives each grid label position a code from 0 to 6. getValue returns the code, and fromValue
 * scans values() to map a code back, so fromValue(5) returns CENTER.
 */
package com.sytenix.internal.jni;

public enum CoreGridLabelPosition {
  GEOGRAPHIC(0),

  BOTTOMLEFT(1),

  BOTTOMRIGHT(2),

  TOPLEFT(3),

  TOPRIGHT(4),

  CENTER(5),

  ALLSIDES(6);

  private final int mValue;

  CoreGridLabelPosition(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGridLabelPosition fromValue(int value) {
    CoreGridLabelPosition result = null;
      for (CoreGridLabelPosition v : CoreGridLabelPosition.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Codes outside 0 to 6, such as 7, reach this check with result null and throw.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGridLabelPosition.values()");
      }
      return result;
  }
};
