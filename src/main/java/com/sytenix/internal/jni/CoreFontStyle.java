/*
 * Maps font styles to integer codes, ITALIC 0, NORMAL 1 and OBLIQUE 2. fromValue finds the
 * constant holding a given code by a linear scan and throws UnsupportedOperationException when the
 * code is absent.
 */
package com.sytenix.internal.jni;

public enum CoreFontStyle {
  ITALIC(0),
  NORMAL(1),
  OBLIQUE(2);

  private final int mValue;

  private CoreFontStyle(int value)
  {
      mValue = value;
  }

  public static CoreFontStyle fromValue(int value)
  {
    CoreFontStyle[] values = CoreFontStyle.values();
    CoreFontStyle found = null;
    for (CoreFontStyle cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFontStyle.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
