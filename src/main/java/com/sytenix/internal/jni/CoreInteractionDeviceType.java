/*
 * Maps the integer codes 0, 1 and 2 to mouse, touch and stylus device kinds and back, through
 * getValue and a fromValue lookup over all constants.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreInteractionDeviceType {
  MOUSE(0),
  TOUCH(1),
  STYLUS(2);

  private final int mValue;

  private CoreInteractionDeviceType(int value) {
    this.mValue = value;
  }

  /**
   * Does a linear search over values(). For example, fromValue(2) returns STYLUS, while 3 matches
   * no constant and throws UnsupportedOperationException.
   */
  public static CoreInteractionDeviceType fromValue(int value) {
    CoreInteractionDeviceType enumValue = null;
    CoreInteractionDeviceType[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreInteractionDeviceType currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreInteractionDeviceType.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
