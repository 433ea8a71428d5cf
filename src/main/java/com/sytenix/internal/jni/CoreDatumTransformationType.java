/*
 * Maps two datum transformation kinds to the codes 1 and 2 and back, with fromValue scanning
 * values() for a match.
 */
package com.sytenix.internal.jni;

public enum CoreDatumTransformationType {
    /**
     * Codes start at 1, not at the ordinal 0, so fromValue(0) throws; getValue and ordinal()
     * differ by one for both constants.
     */
    GEOGRAPHICTRANSFORMATION(1),
    HORIZONTALVERTICALTRANSFORMATION(2);

    private final int mValue;

    CoreDatumTransformationType(int value) {
      mValue = value;
    }

    public static CoreDatumTransformationType fromValue(int value) {
      for (CoreDatumTransformationType type : CoreDatumTransformationType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDatumTransformationType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
