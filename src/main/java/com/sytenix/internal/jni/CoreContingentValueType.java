/*
 * Maps four contingent-value kinds to the codes 0 to 3. fromValue turns a code back into its
 * constant by a linear scan of values().
 */
package com.sytenix.internal.jni;

public enum CoreContingentValueType {
    CONTINGENTCODEDVALUE(0),
    CONTINGENTRANGEVALUE(1),
    CONTINGENTNULLVALUE(2),
    CONTINGENTANYVALUE(3);

    private final int mValue;

    CoreContingentValueType(int value) {
      mValue = value;
    }

    /**
     * For example, fromValue(2) returns CONTINGENTNULLVALUE, while fromValue(4) matches nothing
     * and falls through to the exception.
     */
    public static CoreContingentValueType fromValue(int value) {
      for (CoreContingentValueType type : CoreContingentValueType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreContingentValueType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
