/*
 * Links each popup media kind to an integer code from -1 to 4; getValue returns the code and
 * fromValue returns the matching constant.
 */
package com.sytenix.internal.jni;

public enum CorePopupMediaType {

  UNKNOWN(-1),

  IMAGE(0),

  BARCHART(1),

  COLUMNCHART(2),

  LINECHART(3),

  PIECHART(4);

  private final int mValue;

  private CorePopupMediaType(int value) {
    mValue = value;
  }

  public static CorePopupMediaType fromValue(int value) {
    CorePopupMediaType result = null;
    for (CorePopupMediaType e: CorePopupMediaType.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    // Unmatched codes, for example 5, throw here rather than map to UNKNOWN.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupMediaType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
