/*
 * Maps the native integer codes for sublayer kinds to constants, with -1 for UNKNOWN and 0 to 2
 * for the concrete kinds.
 */
package com.sytenix.internal.jni;

import androidx.activity.i_2;

public enum CoreArcGISSublayerType
{
  UNKNOWN(-1),
  ARCGISMAPIMAGESUBLAYER(0),
  ARCGISTILEDSUBLAYER(1),
  SUBTYPESUBLAYER(2);

  private final int mValue;

  private CoreArcGISSublayerType(int value)
  {
    mValue = value;
  }

  /**
   * Linear search over values(); an int matching no constant, such as 3, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreArcGISSublayerType fromValue(int value)
  {
    CoreArcGISSublayerType result = null;
    CoreArcGISSublayerType[] arr = CoreArcGISSublayerType.values();
    for (CoreArcGISSublayerType e : arr) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException(i_2.f("Value ", value, " not found in CoreArcGISSublayerType.values()"));
    }

    return result;
  }

  public int getValue()
  {
    return this.mValue;
  }
}
