/*
 * Pairs job kinds with integer codes, -1 for UNKNOWN and 0 to 8 for the concrete geodatabase, tile
 * cache, geoprocessing and offline map jobs.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreJobType {
  UNKNOWN(-1),
  GENERATEGEODATABASEJOB(0),
  SYNCGEODATABASEJOB(1),
  EXPORTTILECACHEJOB(2),
  ESTIMATETILECACHESIZEJOB(3),
  GEOPROCESSINGJOB(4),
  GENERATEOFFLINEMAPJOB(5),
  EXPORTVECTORTILESJOB(6),
  OFFLINEMAPSYNCJOB(7),
  DOWNLOADPREPLANNEDOFFLINEMAPJOB(8);

  private final int mValue;

  private CoreJobType(int value) {
    this.mValue = value;
  }

  /**
   * For example, 5 returns GENERATEOFFLINEMAPJOB. A code outside -1 to 8 throws instead of mapping
   * to UNKNOWN.
   */
  public static CoreJobType fromValue(int value) {
    CoreJobType enumValue = null;
    CoreJobType[] enumValues = values();
    int length = enumValues.length;

    for(int index = 0; index < length; ++index) {
      CoreJobType currentEnumValue = enumValues[index];
      if (value == currentEnumValue.getValue()) {
        enumValue = currentEnumValue;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreJobType.values()"));
    } else {
      return enumValue;
    }
  }

  public int getValue() {
    return this.mValue;
  }
}
