/*
 * Maps four domain kinds to the codes -1 to 2 and back. getValue supplies each code, and fromValue
 * walks values() to find the constant.
 */
package com.sytenix.internal.jni;

public enum CoreDomainType {
    UNKNOWN(-1),
    CODEDVALUEDOMAIN(0),
    INHERITEDDOMAIN(1),
    RANGEDOMAIN(2);

    private final int mValue;

    CoreDomainType(int value) {
      mValue = value;
    }

    public static CoreDomainType fromValue(int value) {
      for (CoreDomainType type : CoreDomainType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      // Codes below -1 or above 2 end here.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
