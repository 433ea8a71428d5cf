package com.sytenix.internal.jni;

/**
 * Specifies the vector tiles download options.
 *
 */
public enum CoreEsriVectorTilesDownloadOption {
  /**
   * The first option is code 0, the second is code 1; the native side receives these codes, not
   * the ordinals.
   */
  USEORIGINALSERVICE(0),
    USEREDUCEDFONTSSERVICE(1)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreEsriVectorTilesDownloadOption fromValue(int value) {
    CoreEsriVectorTilesDownloadOption enumValue = null;
    CoreEsriVectorTilesDownloadOption[] vs = values();
    for (CoreEsriVectorTilesDownloadOption v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // Codes other than 0 and 1 throw UnsupportedOperationException; no default option is
    // substituted.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreEsriVectorTilesDownloadOption.values()");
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

  private CoreEsriVectorTilesDownloadOption(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
