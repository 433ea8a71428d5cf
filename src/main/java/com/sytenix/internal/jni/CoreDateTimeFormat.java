/*
 * Maps eighteen date and time format constants to the contiguous codes 0 to 17. getValue returns a
 * constant's code, and fromValue finds the constant for a code by scanning values() in declaration
 * order.
 */
package com.sytenix.internal.jni;

public enum CoreDateTimeFormat {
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
    YEAR(15),
    LONGTIME(16),
    /**
     * A new constant needs an unused code, because fromValue returns the first constant in
     * declaration order whose code matches, so a duplicate code would never resolve to the later
     * constant.
     */
    SHORTTIME(17);

    private final int mValue;

    CoreDateTimeFormat(int value) {
      mValue = value;
    }

    public static CoreDateTimeFormat fromValue(int value) {
      for (CoreDateTimeFormat type : CoreDateTimeFormat.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDateTimeFormat.values()");
    }

    public int getValue() {
        return mValue;
    }
}
