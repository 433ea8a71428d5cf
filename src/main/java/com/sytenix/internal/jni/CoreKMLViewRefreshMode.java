package com.sytenix.internal.jni;

/**
 * An enumeration of KML view refresh modes.
 */
public enum CoreKMLViewRefreshMode {
  NEVER(0),
  ONSTOP(1),
  ONREQUEST(2),
  ONREGION(3);
  /**
   * Codes 0 to 3 in declaration order, exchanged with native code as plain integers.
   */
  private final int mValue;

  CoreKMLViewRefreshMode(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLViewRefreshMode fromValue(int value) {
    for (CoreKMLViewRefreshMode enumValue : CoreKMLViewRefreshMode.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    // Codes without a constant, such as 4, throw rather than defaulting to NEVER.
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLViewRefreshMode.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
