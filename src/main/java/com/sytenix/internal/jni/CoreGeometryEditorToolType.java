/*
 * Holds the two editor tool types with codes 0 and 1, and converts between a constant and its code
 * through getValue and fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryEditorToolType {
  VERTEXTOOL(0),

  FREEHANDTOOL(1);

  private final int mValue;

  CoreGeometryEditorToolType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeometryEditorToolType fromValue(int value) {
    CoreGeometryEditorToolType result = null;
      for (CoreGeometryEditorToolType v : CoreGeometryEditorToolType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Only 0 and 1 match, so any other code, such as 2, ends the scan with result still null and
      // throws here.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorToolType.values()");
      }
      return result;
  }
};
