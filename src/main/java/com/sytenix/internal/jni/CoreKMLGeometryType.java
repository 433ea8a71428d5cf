/*
 * Pairs KML geometry kinds with integer codes, -1 for UNKNOWN and 0 to 3 for point, polyline,
 * polygon and model.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreKMLGeometryType {
  UNKNOWN(-1),
  POINT(0),
  POLYLINE(1),
  POLYGON(2),
  MODEL(3);

  private final int mValue;

  private CoreKMLGeometryType(int value) {
    this.mValue = value;
  }

  /**
   * For example, 3 returns MODEL. A code outside -1 to 3 throws UnsupportedOperationException.
   */
  public static CoreKMLGeometryType fromValue(int value) {
    CoreKMLGeometryType enumValue = null;
    CoreKMLGeometryType[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreKMLGeometryType currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreKMLGeometryType.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
