/*
 * Maps five curb-approach constants to the codes 0 to 4 and back, using getValue and a linear-scan
 * fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreCurbApproach {
    EITHERSIDE(0),
    LEFTSIDE(1),
    RIGHTSIDE(2),
    NOUTURN(3),
    /**
     * UNKNOWN is an ordinary code here, 4, not a fallback: fromValue throws for unmatched codes
     * instead of returning it.
     */
    UNKNOWN(4);

    private final int mValue;

    CoreCurbApproach(int value) {
      mValue = value;
    }

    public static CoreCurbApproach fromValue(int value) {
      for (CoreCurbApproach type : CoreCurbApproach.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreCurbApproach.values()");
    }

    public int getValue() {
        return mValue;
    }
}
