/*
 * Gives each font decoration an integer code: LINETHROUGH 0, NONE 1, UNDERLINE 2. fromValue looks
 * the code up in values() and throws UnsupportedOperationException for anything outside that set,
 * so it never returns null.
 */
package com.sytenix.internal.jni;

public enum CoreFontDecoration {
  LINETHROUGH(0),
  NONE(1),
  UNDERLINE(2);

  private final int mValue;

  private CoreFontDecoration(int value)
  {
      mValue = value;
  }

  public static CoreFontDecoration fromValue(int value)
  {
    CoreFontDecoration[] values = CoreFontDecoration.values();
    CoreFontDecoration found = null;
    for (CoreFontDecoration cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFontDecoration.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
