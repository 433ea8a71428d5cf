/*
 * Maps the two violation kinds to codes 0 and 1 and back. fromValue compares each constant's
 * getValue with the input and returns the first match.
 */
package com.sytenix.internal.jni;

public enum CoreContingencyConstraintViolationType {
    WARNING(0),
    ERROR(1);

    private final int mValue;

    CoreContingencyConstraintViolationType(int value) {
      mValue = value;
    }

    public static CoreContingencyConstraintViolationType fromValue(int value) {
      for (CoreContingencyConstraintViolationType type : CoreContingencyConstraintViolationType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      // Only 0 and 1 are accepted; a code of 2 ends here with UnsupportedOperationException rather
      // than a null result.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreContingencyConstraintViolationType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
