package com.sytenix.internal.jni;

import androidx.activity.i_2;

/**
 * Pairs KML graphic kinds with integer codes: -1 for UNKNOWN, 0 for NONE, then 1 to 8 for plain,
 * extruded, model and multi-geometry graphics.
 */
public enum CoreKMLGraphicType {
  UNKNOWN(-1),
  NONE(0),
  POINT(1),
  POLYLINE(2),
  POLYGON(3),
  EXTRUDEDPOINT(4),
  EXTRUDEDPOLYLINE(5),
  EXTRUDEDPOLYGON(6),
  MODEL(7),
  MULTIGEOMETRY(8);

  private final int mValue;

  private CoreKMLGraphicType(int value) {
    this.mValue = value;
  }

  /**
   * The same name maps to a different code than in CoreKMLGeometryType, for example POINT is 1
   * here but 0 there, so codes from one enum cannot be passed to the other. A code outside -1 to 8
   * throws.
   */
  public static CoreKMLGraphicType fromValue(int value) {
    CoreKMLGraphicType enumValue = null;
    CoreKMLGraphicType[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreKMLGraphicType currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreKMLGraphicType.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
