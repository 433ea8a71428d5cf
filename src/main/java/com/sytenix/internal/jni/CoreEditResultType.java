package com.sytenix.internal.jni;

/**
 * EditResultType
 */
public enum CoreEditResultType {
  /**
   * UNKNOWN is -1, so the two real result kinds keep codes 0 and 1; fromValue(-1) returns UNKNOWN.
   */
  UNKNOWN(-1),

  /**
   * FeatureEditResult
   */
  FEATUREEDITRESULT(0),
  /**
   * EditResult
   */
  EDITRESULT(1)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreEditResultType fromValue(int value) {
    CoreEditResultType enumValue = null;
    CoreEditResultType[] vs = values();
    for (CoreEditResultType v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // Codes other than -1, 0 and 1 throw; they never fall back to UNKNOWN.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreEditResultType.values()");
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

  private CoreEditResultType(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
