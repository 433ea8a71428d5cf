/*
 * Maps the two options for polygon shape at cutoffs to the int codes exchanged with the native
 * layer.
 */
package com.sytenix.internal.jni;

public enum CoreServiceAreaPolygonCutoffGeometry {
 RINGS(0),
 DISKS(1);

  private final int mValue;
  CoreServiceAreaPolygonCutoffGeometry(int mValue) {
  this.mValue = mValue;
  }
  /**
   * Scans values() in order, so 0 gives RINGS and 1 gives DISKS. Any other code throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreServiceAreaPolygonCutoffGeometry fromValue(int value) {
  CoreServiceAreaPolygonCutoffGeometry result = null;
  for (CoreServiceAreaPolygonCutoffGeometry e : CoreServiceAreaPolygonCutoffGeometry.values()) {
         if (value == e.mValue) {
             result = e;
             break;
         }
     }
    if (result == null) {
      throw new UnsupportedOperationException ( "Value " + value  + " not found in CoreServiceAreaPolygonCutoffGeometry.values()");
    }
    return result;
  }

  /**
   * The int here, 0 or 1, is what setGeometryAtCutoff sends to the native side.
   */
  public int getValue() {
    return this.mValue;
  }
}
