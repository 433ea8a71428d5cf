/*
 * Pairs each popup date format with an integer code from -1 to 15 and converts in both directions:
 * getValue reads a constant's code, and fromValue finds the constant for a code.
 */
package com.sytenix.internal.jni;

/**
 * Used when the field's type is DATE.
 */
public enum CorePopupDateFormat {

  UNKNOWN(-1),

  DAYSHORTMONTHYEAR(0),

  LONGDATE(1),

  LONGMONTHDAYYEAR(2),

  LONGMONTHYEAR(3),

  SHORTDATE(4),

  SHORTDATELE(5),

  SHORTDATELELONGTIME(6),

  SHORTDATELELONGTIME24(7),

  SHORTDATELESHORTTIME(8),

  SHORTDATELESHORTTIME24(9),

  SHORTDATELONGTIME(10),

  SHORTDATELONGTIME24(11),

  SHORTDATESHORTTIME(12),

  SHORTDATESHORTTIME24(13),

  SHORTMONTHYEAR(14),

  YEAR(15);

  private final int mValue;

  private CorePopupDateFormat(int value) {
    mValue = value;
  }

  /**
   * Linear scan over values(); for example, fromValue(4) returns SHORTDATE and fromValue(-1)
   * returns UNKNOWN.
   */
  public static CorePopupDateFormat fromValue(int value) {
    CorePopupDateFormat result = null;
    for (CorePopupDateFormat e: CorePopupDateFormat.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    // A code with no match, such as 16, throws instead of returning null.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupDateFormat.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
