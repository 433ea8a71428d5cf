/*
 * Translates the native multipart-strategy codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelMultipartStrategy {
  AUTOMATIC(0),
  LABELLARGEST(1),
  LABELPERFEATURE(2),
  LABELPERPART(3),
  LABELPERSEGMENT(4);

  private final int mValue;

  private CoreLabelMultipartStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan over the five codes 0 to 4: 4 gives LABELPERSEGMENT, and 5 throws
   * UnsupportedOperationException rather than returning null.
   */
  public static CoreLabelMultipartStrategy fromValue(int value) {

    CoreLabelMultipartStrategy result = null;

    for (CoreLabelMultipartStrategy item : CoreLabelMultipartStrategy.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelMultipartStrategy.values()");
    }

    return result;
  }
}
