/*
 * Pairs join kinds with integer codes: -1 for UNKNOWN, 0 for inner join and 1 for left outer join.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreJoinType {
  UNKNOWN(-1),
  INNERJOIN(0),
  LEFTOUTERJOIN(1);

  private final int mValue;

  private CoreJoinType(int value) {
    this.mValue = value;
  }

  /**
   * fromValue(1) returns LEFTOUTERJOIN. A code with no matching constant, such as 2, throws
   * UnsupportedOperationException.
   */
  public static CoreJoinType fromValue(int value) {
    CoreJoinType enumValue = null;
    CoreJoinType[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreJoinType currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreJoinType.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
