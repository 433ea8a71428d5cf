/*
 * Maps domain-description kinds to the codes -1, 0 and 2. getValue returns the code, and fromValue
 * finds the constant by scanning values().
 */
package com.sytenix.internal.jni;

public enum CoreDomainDescriptionType {
    UNKNOWN(-1),
    CODEDVALUEDOMAINDESCRIPTION(0),
    /**
     * Code 1 is skipped: this constant uses 2, so fromValue(1) throws while fromValue(2) returns
     * RANGEDOMAINDESCRIPTION.
     */
    RANGEDOMAINDESCRIPTION(2);

    private final int mValue;

    CoreDomainDescriptionType(int value) {
      mValue = value;
    }

    public static CoreDomainDescriptionType fromValue(int value) {
      for (CoreDomainDescriptionType type : CoreDomainDescriptionType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainDescriptionType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
