/*
 * Gives each offset type an integer code from 0 to 3, and fromValue resolves a code back to its
 * constant by scanning values().
 */
package com.sytenix.internal.jni;

public enum CoreGeometryOffsetType {
  MITERED(0),

  BEVELLED(1),

  ROUNDED(2),

  SQUARED(3);

  private final int mValue;

  CoreGeometryOffsetType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeometryOffsetType fromValue(int value) {
    CoreGeometryOffsetType result = null;
      for (CoreGeometryOffsetType v : CoreGeometryOffsetType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // An unmatched code such as 4 leaves result null, so the caller gets an exception rather
      // than a default constant.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryOffsetType.values()");
      }
      return result;
  }
};
