/*
 * Lists field types with integer codes: UNKNOWN uses -1 and the rest run 0 through 13. fromValue
 * searches values() in declaration order, so fromValue(-1) returns UNKNOWN, while a code such as
 * 14 throws UnsupportedOperationException rather than falling back to UNKNOWN.
 */
package com.sytenix.internal.jni;

public enum CoreFieldType {
  UNKNOWN(-1),
  INT16(0),
  INT32(1),
  INT64(2),
  GUID(3),
  FLOAT32(4),
  FLOAT64(5),
  DATE(6),
  TEXT(7),
  OID(8),
  GLOBALID(9),
  BLOB(10),
  GEOMETRY(11),
  RASTER(12),
  XML(13);

  private final int mValue;

  private CoreFieldType(int value)
  {
      mValue = value;
  }

  public static CoreFieldType fromValue(int value)
  {
    CoreFieldType[] values = CoreFieldType.values();
    CoreFieldType found = null;
    for (CoreFieldType cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFieldType.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
