/*
 * Pairs the six job states, from not started through canceling, with the consecutive integer codes
 * 0 to 5.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreJobStatus {
  NOTSTARTED(0),
  STARTED(1),
  PAUSED(2),
  SUCCEEDED(3),
  FAILED(4),
  CANCELING(5);

  private final int mValue;

  private CoreJobStatus(int value) {
    this.mValue = value;
  }

  /**
   * For example, 3 returns SUCCEEDED. A code outside 0 to 5 throws UnsupportedOperationException,
   * since no UNKNOWN constant exists.
   */
  public static CoreJobStatus fromValue(int value) {
    CoreJobStatus enumValue = null;
    CoreJobStatus[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreJobStatus currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreJobStatus.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
