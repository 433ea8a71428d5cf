package com.sytenix.internal.jni;

/**
 * Specifies the label feature's barrier weight when using deconfliction.
 */
public enum CoreLabelBarrierWeight {
  NONE(0),
  LOW(1),
  MEDIUM(2),
  HIGH(3);
  /**
   * Weights rise with the code, from NONE at 0 to HIGH at 3.
   */
  private final int mValue;

  CoreLabelBarrierWeight(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreLabelBarrierWeight fromValue(int value) {
    for (CoreLabelBarrierWeight enumValue : CoreLabelBarrierWeight.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    // An unmatched code such as 4 throws rather than defaulting to NONE.
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreLabelBarrierWeight.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
