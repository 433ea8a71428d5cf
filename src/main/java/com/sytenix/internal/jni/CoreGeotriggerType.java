/*
 * Holds one trigger type, FENCEGEOTRIGGER, with the code 0, converted both ways through getValue
 * and fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerType {
  FENCEGEOTRIGGER(0);

  private final int mValue;

  CoreGeotriggerType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeotriggerType fromValue(int value) {
    CoreGeotriggerType result = null;
      for (CoreGeotriggerType v : CoreGeotriggerType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Since 0 is the only code, fromValue(1) or any other code ends here with an exception.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerType.values()");
      }
      return result;
  }
};
