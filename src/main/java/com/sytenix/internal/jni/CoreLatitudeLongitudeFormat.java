/*
 * Translates the native latitude-longitude format codes to Java constants and back, with getValue
 * for outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLatitudeLongitudeFormat {
  DECIMALDEGREES(0),
  DEGREESDECIMALMINUTES(1),
  DEGREESMINUTESSECONDS(2);

  private final int mValue;

  private CoreLatitudeLongitudeFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 2 gives DEGREESMINUTESSECONDS, while 3 or any negative code throws
   * UnsupportedOperationException.
   */
  public static CoreLatitudeLongitudeFormat fromValue(int value) {

    CoreLatitudeLongitudeFormat result = null;

    for (CoreLatitudeLongitudeFormat item : CoreLatitudeLongitudeFormat.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeFormat.values()");
    }

    return result;
  }
}
