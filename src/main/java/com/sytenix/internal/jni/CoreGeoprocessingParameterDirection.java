/*
 * Pairs the input and output parameter directions with the codes 0 and 1. fromValue scans values()
 * and returns the constant whose code equals the argument.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingParameterDirection {
  INPUT(0),

  OUTPUT(1);

  private final int mValue;

  CoreGeoprocessingParameterDirection(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeoprocessingParameterDirection fromValue(int value) {
    CoreGeoprocessingParameterDirection result = null;
      for (CoreGeoprocessingParameterDirection v : CoreGeoprocessingParameterDirection.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Any code other than 0 or 1 leaves result null and ends in this exception, so callers never
      // receive a null direction.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterDirection.values()");
      }
      return result;
  }
};
