package com.sytenix.internal.jni;

/**
 * The codes run 0 to 2 in declaration order. fromValue still matches on the stored code, not the
 * ordinal.
 */
public enum CoreQueryFeatureFields {
  /**
   * Scantool datasource is used when only the count of features and their IDs is
   * required. The feature rows are not loaded.
   */
  IDSONLY(0),
  /**
   * The default layer's data source load strategy is used. This is normally a
   * handful field names or "*" for fields that are relevant to the layer.
   */
  MINIMUM(1),
  /**
   * All fields for all features are loaded.
   */
  LOADALL(2);
  private final int mValue;
  CoreQueryFeatureFields(int mValue1) {
    mValue= mValue1;
  }

  public static CoreQueryFeatureFields fromValue(int value) {
    for (CoreQueryFeatureFields enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // Codes outside 0 to 2 reach this throw, so a null result is never returned.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreQueryFeatureFields.values()");
  }

  public int getValue() {
    return mValue;
  }

}
