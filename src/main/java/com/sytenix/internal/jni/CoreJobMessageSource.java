/*
 * Pairs the two job message sources, client and service, with the integer codes 0 and 1 and
 * converts between them.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreJobMessageSource {
  CLIENT(0),
  SERVICE(1);

  private final int mValue;

  private CoreJobMessageSource(int value) {
    this.mValue = value;
  }

  /**
   * Only 0 and 1 match. Any other code, including -1, throws, because this enum has no UNKNOWN
   * constant to fall back on.
   */
  public static CoreJobMessageSource fromValue(int value) {
    CoreJobMessageSource enumValue = null;
    CoreJobMessageSource[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreJobMessageSource currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreJobMessageSource.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
