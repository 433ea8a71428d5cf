/*
 * Assigns each linear unit constant an integer code: -1 for UNKNOWN and 0 to 10 for the rest.
 * fromValue converts a code back to its constant by a linear search of values().
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingLinearUnits {
  UNKNOWN(-1),

  CENTIMETER(0),

  DECIMETER(1),

  KILOMETER(2),

  METER(3),

  MILLIMETER(4),

  POINT(5),

  USNAUTICALMILE(6),

  USSURVEYFOOT(7),

  USSURVEYINCH(8),

  USSURVEYMILE(9),

  USSURVEYYARD(10);

  private final int mValue;

  CoreGeoprocessingLinearUnits(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeoprocessingLinearUnits fromValue(int value) {
    CoreGeoprocessingLinearUnits result = null;
      for (CoreGeoprocessingLinearUnits v : CoreGeoprocessingLinearUnits.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // A code with no matching constant, such as 11, is rejected here with an exception. UNKNOWN
      // is returned only for -1 and is never used as a fallback.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingLinearUnits.values()");
      }
      return result;
  }
};
