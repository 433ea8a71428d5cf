package com.sytenix.internal.jni;

/**
 * An enumeration of deconfliction options.
 */
public enum CoreLabelDeconflictionStrategy {
  AUTOMATIC(0),
  DYNAMIC(1),
  NONE(2),
  STATIC(3),
  DYNAMICNEVERREMOVE(4);
  /**
   * Here NONE is 2, not 0, so codes from other label enums cannot be reused.
   */
  private final int mValue;

  CoreLabelDeconflictionStrategy(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreLabelDeconflictionStrategy fromValue(int value) {
    for (CoreLabelDeconflictionStrategy enumValue : CoreLabelDeconflictionStrategy.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    // Codes outside 0 to 4 throw UnsupportedOperationException.
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreLabelDeconflictionStrategy.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
