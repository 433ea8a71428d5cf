package com.sytenix.internal.jni;

/**
 * NONE is 3, not 0. A zero code maps to BYFIELD, so treating 0 as "no normalization" would be
 * wrong.
 */
public enum CoreRendererNormalizationType {
  /**
   * Specifies that the renderer should use a field name for the normalization value.
   */
  BYFIELD(0),
  /**
   * Specifies that the values of the given field will be logged before the equation is classified.
   */
  BYLOG(1),
  /**
   * Specifies that the value of the renderer should be divided by the sum total of the renderer objects.
   */
  BYPERCENTOFTOTAL(2),
  /**
   * Specifies that there will be no normalization.
   */
  NONE(3);
  private final int mValue;
  CoreRendererNormalizationType(int mValue1) {
    mValue= mValue1;
  }

  public static CoreRendererNormalizationType fromValue(int value) {
    for (CoreRendererNormalizationType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // Codes outside 0 to 3 throw rather than defaulting to NONE.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererNormalizationType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
