/*
 * Translates the native labeling-placement codes, which run from -2 to 24, to Java constants and
 * back, with getValue for outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelingPlacement {
  AUTOMATIC(-2),
  UNKNOWN(-1),
  LINEABOVEAFTER(0),
  LINEABOVEALONG(1),
  LINEABOVEBEFORE(2),
  LINEABOVEEND(3),
  LINEABOVESTART(4),
  LINEBELOWAFTER(5),
  LINEBELOWALONG(6),
  LINEBELOWBEFORE(7),
  LINEBELOWEND(8),
  LINEBELOWSTART(9),
  LINECENTERAFTER(10),
  LINECENTERALONG(11),
  LINECENTERBEFORE(12),
  LINECENTEREND(13),
  LINECENTERSTART(14),
  POINTABOVECENTER(15),
  POINTABOVELEFT(16),
  POINTABOVERIGHT(17),
  POINTBELOWCENTER(18),
  POINTBELOWLEFT(19),
  POINTBELOWRIGHT(20),
  POINTCENTERCENTER(21),
  POINTCENTERLEFT(22),
  POINTCENTERRIGHT(23),
  POLYGONALWAYSHORIZONTAL(24);

  private final int mValue;

  private CoreLabelingPlacement(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Codes do not equal ordinals, so always go through getValue and fromValue, never ordinal():
   * LINEABOVEAFTER has ordinal 2 but code 0, and -2 gives AUTOMATIC. Any code outside -2 to 24
   * throws UnsupportedOperationException.
   */
  public static CoreLabelingPlacement fromValue(int value) {

    CoreLabelingPlacement result = null;

    for (CoreLabelingPlacement item : CoreLabelingPlacement.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelingPlacement.values()");
    }

    return result;
  }
}
