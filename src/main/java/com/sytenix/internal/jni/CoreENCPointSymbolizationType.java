package com.sytenix.internal.jni;

/**
 * ENC point symbolization types
 */
public enum CoreENCPointSymbolizationType {
  /**
   * Paper chart point symbology
   */
  PAPERCHART(1),
    /**
   * Simplified point symbology
   */
  SIMPLIFIED(2)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreENCPointSymbolizationType fromValue(int value) {
    CoreENCPointSymbolizationType enumValue = null;
    CoreENCPointSymbolizationType[] vs = values();
    // Linear scan; the first constant whose code equals value is returned, so adding a constant
    // with a reused code would shadow the later one.
    for (CoreENCPointSymbolizationType v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // Codes are only 1 and 2, so 0 or any other code throws UnsupportedOperationException rather
    // than yielding null.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreENCPointSymbolizationType.values()");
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

  private CoreENCPointSymbolizationType(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
