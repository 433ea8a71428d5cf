/*
 * Pairs KML altitude modes with integer codes, -1 for UNKNOWN and 0 to 2 for clamp to ground,
 * relative to ground and absolute.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreKMLAltitudeMode {
  UNKNOWN(-1),
  CLAMPTOGROUND(0),
  RELATIVETOGROUND(1),
  ABSOLUTE(2);

  private final int mValue;

  private CoreKMLAltitudeMode(int value) {
    this.mValue = value;
  }

  /**
   * For example, 2 returns ABSOLUTE. A code outside -1 to 2 throws rather than returning UNKNOWN.
   */
  public static CoreKMLAltitudeMode fromValue(int value) {
    CoreKMLAltitudeMode enumValue = null;
    CoreKMLAltitudeMode[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreKMLAltitudeMode currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreKMLAltitudeMode.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
