/*
 * Pairs two font weights with integer codes, BOLD 0 and NORMAL 1. getValue returns the code, and
 * fromValue converts a code back by scanning values(), throwing UnsupportedOperationException for
 * any other number, such as 2.
 */
package com.sytenix.internal.jni;

public enum CoreFontWeight {
  BOLD(0),
  NORMAL(1);

  private final int mValue;

  private CoreFontWeight(int value)
  {
      mValue = value;
  }

  public static CoreFontWeight fromValue(int value)
  {
    CoreFontWeight[] values = CoreFontWeight.values();
    CoreFontWeight found = null;
    for (CoreFontWeight cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
