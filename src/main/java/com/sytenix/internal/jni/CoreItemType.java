/*
 * Pairs item kinds with integer codes, where UNKNOWN uses -1 and the two concrete kinds use 0 and
 * 1.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreItemType {
  UNKNOWN(-1),
  PORTALITEM(0),
  LOCALITEM(1);

  private final int mValue;

  private CoreItemType(int value) {
    this.mValue = value;
  }

  /**
   * fromValue(-1) returns UNKNOWN. A code outside -1 to 1, such as 5, throws rather than falling
   * back to UNKNOWN.
   */
  public static CoreItemType fromValue(int value) {
    CoreItemType enumValue = null;
    CoreItemType[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreItemType currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreItemType.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
