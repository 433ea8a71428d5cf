package com.sytenix.internal.jni;

/**
 * PICTUREFILLSYMBOL is 3 and comes after UNKNOWNLAYER at 2, so codes do not group the symbol
 * kinds. Always convert through fromValue and getValue.
 */
public enum CoreRequestSourceType {
  /**
   *                 The source of the request is not from a pictureMarker symbol, pictureFill symbol
   *                 or UnknowLayer.
   */
  OTHER(0),
  /**
   *                 The source of the request is a pictureMarker symbol.
   */
  PICTUREMARKERSYMBOL(1),
  /**
   *                 The source of the request is from unknown layer.
   */
  UNKNOWNLAYER(2),
  /**
   *                 The source of the request is a pictureFill symbol.
   */
  PICTUREFILLSYMBOL(3),
  /**
   *                 The source of the request is a modelMarker symbol.
   */
  MODELSYMBOL(4);
  private final int mValue;
  CoreRequestSourceType(int mValue1) {
    mValue= mValue1;
  }

  public static CoreRequestSourceType fromValue(int value) {
    for (CoreRequestSourceType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // Codes outside 0 to 4 throw UnsupportedOperationException rather than mapping to OTHER.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestSourceType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
