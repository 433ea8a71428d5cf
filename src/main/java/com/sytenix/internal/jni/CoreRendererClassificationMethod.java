package com.sytenix.internal.jni;

/**
 * Codes 0 to 6 follow declaration order. fromValue matches stored codes, so changing a code, not
 * the order, changes which native value a constant stands for. MANUAL is 6 and the others keep
 * their codes.
 */
public enum CoreRendererClassificationMethod {
  /**
   * Specifies that the class breaks renderer will have equal ranges of values
   * within each classification. However, the ranges will be manually
   * determined using an external interface.
   */
  DEFINEDINTERVAL(0),
  /**
   * Specifies that the class breaks renderer will have equal ranges of values
   * within each classification. This is best used for linear data.
   */
  EQUALINTERVAL(1),
  /**
   * Specifies that the class breaks renderer will have ranges optimised by the geometric series.
   */
  GEOMETRICALINTERVAL(2),
  /**
   * Specifies that the class breaks render will have ranges optimised by
   * minimising the sum of variance within each class and maximizing the sum of
   * variance between different classes.
   */
  NATURALBREAKS(3),
  /**
   * Specifies that the class breaks renderer will have ranges with an equal
   * numbers of features within each classification.
   */
  QUANTILE(4),
  /**
   * Specifies that the class breaks renderer will have ranges with
   *              values based on the standard deviation of the dataset.
   */
  STANDARDDEVIATION(5),
  /**
   * Specifies that the class breaks renderer will have ranges that were
   * manually edited, this will skip the data clssify step.
   */
  MANUAL(6);
  private final int mValue;
  CoreRendererClassificationMethod(int mValue1) {
    mValue= mValue1;
  }

  /**
   * A linear scan in which any code outside 0 to 6 throws UnsupportedOperationException. No
   * constant serves as a fallback for unknown methods.
   */
  public static CoreRendererClassificationMethod fromValue(int value) {
    for (CoreRendererClassificationMethod enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererClassificationMethod.values()");
  }

  public int getValue() {
    return mValue;
  }

}
