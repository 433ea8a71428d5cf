/*
 * Gives each geoprocessing parameter type an integer code from 0 to 10. fromValue converts a code
 * back by walking values() and breaking at the first constant whose code matches, so fromValue(8)
 * returns GEOPROCESSINGRASTER.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingParameterType {
  GEOPROCESSINGBOOLEAN(0),

  GEOPROCESSINGDATAFILE(1),

  GEOPROCESSINGDATE(2),

  GEOPROCESSINGDOUBLE(3),

  GEOPROCESSINGFEATURES(4),

  GEOPROCESSINGLINEARUNIT(5),

  GEOPROCESSINGLONG(6),

  GEOPROCESSINGMULTIVALUE(7),

  GEOPROCESSINGRASTER(8),

  GEOPROCESSINGSTRING(9),

  GEOPROCESSINGUNKNOWNPARAMETER(10);

  private final int mValue;

  CoreGeoprocessingParameterType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeoprocessingParameterType fromValue(int value) {
    CoreGeoprocessingParameterType result = null;
      for (CoreGeoprocessingParameterType v : CoreGeoprocessingParameterType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Unmatched codes such as -1 or 11 throw here. GEOPROCESSINGUNKNOWNPARAMETER is returned
      // only for the code 10 and is not used as a fallback.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterType.values()");
      }
      return result;
  }
};
