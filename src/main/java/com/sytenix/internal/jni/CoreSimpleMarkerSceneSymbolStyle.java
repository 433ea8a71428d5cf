/*
 * Pairs each 3D marker shape with an integer code used for native calls; getValue returns that
 * code.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleMarkerSceneSymbolStyle {
  CONE(0),
  CUBE(1),
  CYLINDER(2),
  DIAMOND(3),
  SPHERE(4),
  TETRAHEDRON(5),
  ;

  private final int mValue;

  CoreSimpleMarkerSceneSymbolStyle(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  /**
   * A linear search over values(): fromValue(4) returns SPHERE, and a code outside 0 to 5 throws
   * UnsupportedOperationException.
   */
  public static CoreSimpleMarkerSceneSymbolStyle fromValue(int value) {
    for (CoreSimpleMarkerSceneSymbolStyle e : CoreSimpleMarkerSceneSymbolStyle.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreSimpleMarkerSceneSymbolStyle.values()");
  }
}
