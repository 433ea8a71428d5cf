/*
 * Pairs job message severities with integer codes, -1 for UNKNOWN and 0 to 2 for info, warning and
 * error, converting both ways.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreJobMessageSeverity {
  UNKNOWN(-1),
  INFO(0),
  WARNING(1),
  ERROR(2);

  private final int mValue;

  private CoreJobMessageSeverity(int value) {
    this.mValue = value;
  }

  /**
   * Scans the constants in declaration order. For example, 1 returns WARNING, and any code without
   * a match, such as 3, throws UnsupportedOperationException.
   */
  public static CoreJobMessageSeverity fromValue(int value) {
    CoreJobMessageSeverity enumValue = null;
    CoreJobMessageSeverity[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreJobMessageSeverity currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreJobMessageSeverity.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
