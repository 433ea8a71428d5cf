/*
 * Holds one notification info type with the code 0, which getValue translates to its code and
 * fromValue translates back from the code.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerNotificationInfoType {
  FENCEGEOTRIGGERNOTIFICATIONINFO(0);

  private final int mValue;

  CoreGeotriggerNotificationInfoType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeotriggerNotificationInfoType fromValue(int value) {
    CoreGeotriggerNotificationInfoType result = null;
      for (CoreGeotriggerNotificationInfoType v : CoreGeotriggerNotificationInfoType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Only 0 resolves. Any other code, for example 1, finishes the loop without a match and
      // throws UnsupportedOperationException here.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerNotificationInfoType.values()");
      }
      return result;
  }
};
