/*
 * Links geometry type constants to integer codes and back. The codes are -1 and 1 to 5, and no
 * constant has the code 0.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryType {
  UNKNOWN(-1),

  POINT(1),

  ENVELOPE(2),

  POLYLINE(3),

  POLYGON(4),

  MULTIPOINT(5);

  private final int mValue;

  CoreGeometryType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeometryType fromValue(int value) {
    CoreGeometryType result = null;
      for (CoreGeometryType v : CoreGeometryType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Because no constant carries 0, fromValue(0) reaches this check with result null and
      // throws, as does any code above 5.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryType.values()");
      }
      return result;
  }
};
