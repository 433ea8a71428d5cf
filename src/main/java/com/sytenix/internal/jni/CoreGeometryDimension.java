/*
 * Maps each geometry dimension constant to a fixed integer code and back again. getValue gives the
 * code, and fromValue finds the constant by scanning values().
 */
package com.sytenix.internal.jni;

public enum CoreGeometryDimension {
  UNKNOWN(-1),

  POINT(0),

  CURVE(1),

  AREA(2),

  VOLUME(3);

  private final int mValue;

  CoreGeometryDimension(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeometryDimension fromValue(int value) {
    CoreGeometryDimension result = null;
      for (CoreGeometryDimension v : CoreGeometryDimension.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Codes outside -1 to 3 match no constant and fall through the loop, so fromValue(4) throws
      // here rather than returning null.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryDimension.values()");
      }
      return result;
  }
};
