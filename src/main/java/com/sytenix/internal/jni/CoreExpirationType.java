package com.sytenix.internal.jni;

/**
 * Expiration
 */
public enum CoreExpirationType {
  /**
   * Allow access after expiration.
   */
  ALLOWEXPIREDACCESS(0),
    /**
   * Prevent access after expiration.
   */
  PREVENTEXPIREDACCESS(1)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreExpirationType fromValue(int value) {
    // The first matching code wins, so the two codes 0 and 1 must stay distinct.
    CoreExpirationType enumValue = null;
    CoreExpirationType[] vs = values();
    for (CoreExpirationType v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // Any code other than 0 or 1 throws; there is no fallback expiration type.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreExpirationType.values()");
    }

    return enumValue;
  }

  /**
   * Gets the actual enum value that gets passed to native methods.
   * @return an int value
   */
  public int getValue() {
    return mValue;
  }

  private CoreExpirationType(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
