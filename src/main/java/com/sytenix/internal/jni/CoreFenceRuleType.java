/*
 * Holds three fence rule constants, each with an integer code from 0 to 2. getValue reads the code
 * back, and fromValue returns the constant whose code equals its argument or throws
 * UnsupportedOperationException when none does.
 */
package com.sytenix.internal.jni;

public enum CoreFenceRuleType {
  ENTER(0),
  EXIT(1),
  ENTEROREXIT(2);

  private final int mValue;

  private CoreFenceRuleType(int value)
  {
      mValue = value;
  }

  public static CoreFenceRuleType fromValue(int value)
  {
    CoreFenceRuleType[] values = CoreFenceRuleType.values();
    CoreFenceRuleType found = null;
    for (CoreFenceRuleType cur : values)
    {
      if (value == cur.getValue())
      {
        found = cur;
        break;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRuleType.values()");
    }
    return found;
  }

  public int getValue()
  {
    return mValue;
  }
}
