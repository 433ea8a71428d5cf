/*
 * Pairs the two KML color modes, normal and random, with the integer codes 0 and 1 and converts
 * between them.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreKMLColorMode {
  NORMAL(0),
  RANDOM(1);

  private final int mValue;

  private CoreKMLColorMode(int value) {
    this.mValue = value;
  }

  /**
   * Only 0 and 1 resolve. Any other code throws, because the enum has no UNKNOWN constant to fall
   * back on.
   */
  public static CoreKMLColorMode fromValue(int value) {
    CoreKMLColorMode enumValue = null;
    CoreKMLColorMode[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreKMLColorMode currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreKMLColorMode.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
