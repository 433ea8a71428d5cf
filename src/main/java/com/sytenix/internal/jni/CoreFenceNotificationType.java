/*
 * Maps integer codes to fence notification constants and back: getValue returns the code stored at
 * construction, and fromValue scans values() for a matching code. It throws
 * UnsupportedOperationException when no code matches, for example fromValue(2).
 */
package com.sytenix.internal.jni;

public enum CoreFenceNotificationType {
  ENTERED(0),
  EXITED(1);

  private final int mValue;

  private CoreFenceNotificationType(int value)
  {
      mValue = value;
  }

  public static CoreFenceNotificationType fromValue(int value)
  {
    CoreFenceNotificationType[] values = CoreFenceNotificationType.values();
    CoreFenceNotificationType found = null;
    for (CoreFenceNotificationType cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceNotificationType.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
