/*
 * Maps display-filter kinds to the codes -1, 0 and 1. getValue and a linear-scan fromValue convert
 * between constants and codes.
 */
package com.sytenix.internal.jni;

public enum CoreDisplayFilterType {
    UNKNOWN(-1),
    DISPLAYFILTER(0),
    SCALERANGEDISPLAYFILTER(1);

    private final int mValue;

    CoreDisplayFilterType(int value) {
      mValue = value;
    }

    /**
     * fromValue(-1) returns UNKNOWN, but fromValue(2) matches nothing and throws, so UNKNOWN does
     * not absorb unrecognized codes.
     */
    public static CoreDisplayFilterType fromValue(int value) {
      for (CoreDisplayFilterType type : CoreDisplayFilterType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
