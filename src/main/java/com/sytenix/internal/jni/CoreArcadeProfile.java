/*
 * Maps the native integer codes for Arcade profiles to constants, numbered 0 through 25 in
 * declaration order with no gaps.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreArcadeProfile
{
  RESTRICTED(0),
  UNRESTRICTED(1),
  ALIAS(2),
  ATTRIBUTERULECALCULATION(3),
  ATTRIBUTERULECONSTRAINT(4),
  ATTRIBUTERULEVALIDATION(5),
  CONSTRAINT(6),
  DASHBOARDFORMATTING(7),
  DASHBOARDDATA(8),
  DICTIONARYRENDERER(9),
  FEATUREZ(10),
  FIELDCALCULATION(11),
  FIELDMAPPING(12),
  GEOANALYTICS(13),
  LABELING(14),
  LAYOUT(15),
  MEASUREVISUALIZATION(16),
  POPUP(17),
  VELOCITY(18),
  VISUALIZATION(19),
  GEOTRIGGERNOTIFICATION(20),
  FORMCALCULATION(21),
  TASK(22),
  POPUPELEMENT(23),
  LOCATIONUPDATECONSTRAINT(24),
  QUICKCAPTURE(25);

  private final int mValue;

  private CoreArcadeProfile(int value)
  {
    mValue = value;
  }

  /**
   * Linear search over values() for a matching code; any int outside 0 to 25 throws
   * UnsupportedOperationException, so a code added on the native side fails here until a constant
   * is added.
   */
  public static CoreArcadeProfile fromValue(int value)
  {
    CoreArcadeProfile result = null;
    CoreArcadeProfile[] arr = CoreArcadeProfile.values();
    for (CoreArcadeProfile e : arr) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreArcadeProfile.values()"));
    }

    return result;
  }

  public int getValue()
  {
    return this.mValue;
  }
}
