/*
 * Names the two offline map update modes, SYNCWITHFEATURESERVICES with code 0 and NOUPDATES with
 * code 1. fromValue scans values() for the matching code and throws UnsupportedOperationException
 * for anything else, so a code of 2 never maps to a mode.
 */
package com.sytenix.internal.jni;

public enum CoreGenerateOfflineMapUpdateMode {
  SYNCWITHFEATURESERVICES(0),
  NOUPDATES(1);

  private final int mValue;

  private CoreGenerateOfflineMapUpdateMode(int value)
  {
      mValue = value;
  }

  public static CoreGenerateOfflineMapUpdateMode fromValue(int value)
  {
    CoreGenerateOfflineMapUpdateMode[] values = CoreGenerateOfflineMapUpdateMode.values();
    CoreGenerateOfflineMapUpdateMode found = null;
    for (CoreGenerateOfflineMapUpdateMode cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateOfflineMapUpdateMode.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
