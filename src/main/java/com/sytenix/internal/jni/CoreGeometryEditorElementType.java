/*
 * Pairs each editor element type with an integer code from 0 to 3. fromValue reverses getValue by
 * a linear scan over values() that stops at the first match, so fromValue(2) returns
 * GEOMETRYEDITORVERTEX.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryEditorElementType {
  GEOMETRYEDITORGEOMETRY(0),

  GEOMETRYEDITORPART(1),

  GEOMETRYEDITORVERTEX(2),

  GEOMETRYEDITORMIDVERTEX(3);

  private final int mValue;

  CoreGeometryEditorElementType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeometryEditorElementType fromValue(int value) {
    CoreGeometryEditorElementType result = null;
      for (CoreGeometryEditorElementType v : CoreGeometryEditorElementType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // When no constant matches, as with fromValue(-1) or fromValue(4), the lookup throws instead
      // of returning null.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorElementType.values()");
      }
      return result;
  }
};
