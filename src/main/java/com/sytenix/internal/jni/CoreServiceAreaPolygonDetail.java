/*
 * Maps the three polygon detail levels to the int codes passed to and read from the native layer.
 */
package com.sytenix.internal.jni;

public enum CoreServiceAreaPolygonDetail {
 GENERALIZED(0),
 STANDARD(1),
 HIGH(2);

  private final int mValue;
  CoreServiceAreaPolygonDetail(int mValue) {
  this.mValue = mValue;
  }
  /**
   * Scans values() for a matching code, so 2 returns HIGH. An unmatched code such as -1 throws
   * UnsupportedOperationException.
   */
  public static CoreServiceAreaPolygonDetail fromValue(int value) {
  CoreServiceAreaPolygonDetail result = null;
  for (CoreServiceAreaPolygonDetail e : CoreServiceAreaPolygonDetail.values()) {
         if (value == e.mValue) {
             result = e;
             break;
         }
     }
    if (result == null) {
      throw new UnsupportedOperationException ( "Value " + value  + " not found in CoreServiceAreaPolygonDetail.values()");
    }
    return result;
  }

  /**
   * The int here, 0 to 2, is what setPolygonDetail sends to the native side.
   */
  public int getValue() {
    return this.mValue;
  }
}
