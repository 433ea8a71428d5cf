/*
 * Names the two directions of file path serialization, TOJSON with code 0 and FROMJSON with code
 * 1. getValue exposes the code and fromValue reverses it by scanning values(); any code other than
 * 0 or 1 raises UnsupportedOperationException instead of returning null.
 */
package com.sytenix.internal.jni;

public enum CoreFilePathSerializationParameterDirection {
  TOJSON(0),
  FROMJSON(1);

  private final int mValue;

  private CoreFilePathSerializationParameterDirection(int value)
  {
      mValue = value;
  }

  public static CoreFilePathSerializationParameterDirection fromValue(int value)
  {
    CoreFilePathSerializationParameterDirection[] values = CoreFilePathSerializationParameterDirection.values();
    CoreFilePathSerializationParameterDirection found = null;
    for (CoreFilePathSerializationParameterDirection cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFilePathSerializationParameterDirection.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
