package com.sytenix.internal.jni;

/**
 * An enum depicting the label angle rotation options.
 */
public enum CoreLabelAngleRotationType {
  /**
   * Codes 0 to 2 are exchanged with native code as integers, so renumbering changes what native
   * code receives.
   */
  AUTOMATIC(0),
  /**
   * The rotation specified by the angle expression is interpreted as being in Arithmetic Screen space during rendering.
   */
  ARITHMETIC(1),
  /**
   * The rotation specified by the angle expression will be interpreted as being in Geographic space during rendering.
   */
  GEOGRAPHIC(2);
  private final int mValue;

  CoreLabelAngleRotationType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreLabelAngleRotationType fromValue(int value) {
    // A code other than 0, 1 or 2 throws; AUTOMATIC is not used as a fallback.
    for (CoreLabelAngleRotationType enumValue : CoreLabelAngleRotationType.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreLabelAngleRotationType.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
