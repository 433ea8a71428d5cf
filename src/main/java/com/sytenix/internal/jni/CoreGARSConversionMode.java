/*
 * Holds the two GARS conversion modes with integer codes, LOWERLEFT 0 and CENTER 1. fromValue
 * reverses getValue through a linear search of values(); an unmatched code such as -1 throws
 * UnsupportedOperationException rather than yielding null.
 */
package com.sytenix.internal.jni;

public enum CoreGARSConversionMode {
  LOWERLEFT(0),
  CENTER(1);

  private final int mValue;

  private CoreGARSConversionMode(int value)
  {
      mValue = value;
  }

  public static CoreGARSConversionMode fromValue(int value)
  {
    CoreGARSConversionMode[] values = CoreGARSConversionMode.values();
    CoreGARSConversionMode found = null;
    for (CoreGARSConversionMode cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGARSConversionMode.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
