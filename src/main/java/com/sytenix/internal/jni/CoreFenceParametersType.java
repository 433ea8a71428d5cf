/*
 * Pairs each fence parameters kind with a fixed integer code from 0 through 2. fromValue does a
 * linear search of values() for the code, so fromValue(1) yields FEATUREFENCEPARAMETERS while
 * fromValue(3) throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFenceParametersType {
  GRAPHICFENCEPARAMETERS(0),
  FEATUREFENCEPARAMETERS(1),
  GRAPHICSOVERLAYFENCEPARAMETERS(2);

  private final int mValue;

  private CoreFenceParametersType(int value)
  {
      mValue = value;
  }

  public static CoreFenceParametersType fromValue(int value)
  {
    CoreFenceParametersType[] values = CoreFenceParametersType.values();
    CoreFenceParametersType found = null;
    for (CoreFenceParametersType cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceParametersType.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
