package com.sytenix.internal.jni;

/**
 * An enumeration of KML RefreshMode.
 */
public enum CoreKMLRefreshMode {
  ONCHANGE(0),
  ONINTERVAL(1),
  ONEXPIRE(2);
  /**
   * Codes 0 to 2 follow declaration order; there is no UNKNOWN fallback.
   */
  private final int mValue;

  CoreKMLRefreshMode(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLRefreshMode fromValue(int value) {
    // Any other code, such as 3, throws, so a new native mode needs a constant here.
    for (CoreKMLRefreshMode enumValue : CoreKMLRefreshMode.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLRefreshMode.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
