/*
 * Translates the native grid-label format codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLatitudeLongitudeGridLabelFormat {
  DECIMALDEGREES(0),
  DEGREESMINUTESSECONDS(1);

  private final int mValue;

  private CoreLatitudeLongitudeGridLabelFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Here DEGREESMINUTESSECONDS is 1, not 2 as in CoreLatitudeLongitudeFormat, so codes do not
   * carry over between the two enums; 2 throws UnsupportedOperationException.
   */
  public static CoreLatitudeLongitudeGridLabelFormat fromValue(int value) {

    CoreLatitudeLongitudeGridLabelFormat result = null;

    for (CoreLatitudeLongitudeGridLabelFormat item : CoreLatitudeLongitudeGridLabelFormat.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeGridLabelFormat.values()");
    }

    return result;
  }
}
