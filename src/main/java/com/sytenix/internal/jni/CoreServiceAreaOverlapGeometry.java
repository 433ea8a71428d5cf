/*
 * Maps the three ways to handle overlapping service area geometry to the int codes the native
 * layer uses, in both directions.
 */
package com.sytenix.internal.jni;

public enum CoreServiceAreaOverlapGeometry {
 OVERLAP(0),
 DISSOLVE(1),
 SPLIT(2);

  private final int mValue;
  CoreServiceAreaOverlapGeometry(int mValue) {
  this.mValue = mValue;
  }
  /**
   * Scans values() for a matching code, so 1 gives DISSOLVE. A code with no match, such as 3,
   * throws UnsupportedOperationException instead of returning null.
   */
  public static CoreServiceAreaOverlapGeometry fromValue(int value) {
  CoreServiceAreaOverlapGeometry result = null;
  for (CoreServiceAreaOverlapGeometry e : CoreServiceAreaOverlapGeometry.values()) {
         if (value == e.mValue) {
             result = e;
             break;
         }
     }
    if (result == null) {
      throw new UnsupportedOperationException ( "Value " + value  + " not found in CoreServiceAreaOverlapGeometry.values()");
    }
    return result;
  }

  public int getValue() {
    return this.mValue;
  }
}
