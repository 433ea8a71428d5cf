/*
 * Lists the query options for a generated layer, with codes ALL 0, NONE 1 and USEFILTER 2.
 * CoreGenerateLayerOption stores the option as this code through getValue and reads it back
 * through fromValue, which throws UnsupportedOperationException on an unknown code.
 */
package com.sytenix.internal.jni;

public enum CoreGenerateLayerQueryOption {
  ALL(0),
  NONE(1),
  USEFILTER(2);

  private final int mValue;

  private CoreGenerateLayerQueryOption(int value)
  {
      mValue = value;
  }

  public static CoreGenerateLayerQueryOption fromValue(int value)
  {
    CoreGenerateLayerQueryOption[] values = CoreGenerateLayerQueryOption.values();
    CoreGenerateLayerQueryOption found = null;
    for (CoreGenerateLayerQueryOption cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateLayerQueryOption.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
