/*
 * Maps the four monitor statuses to the codes 0 to 3 in both directions, through getValue and a
 * linear scan of values() in fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerMonitorStatus {
  STOPPED(0),

  STARTING(1),

  STARTED(2),

  FAILEDTOSTART(3);

  private final int mValue;

  CoreGeotriggerMonitorStatus(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeotriggerMonitorStatus fromValue(int value) {
    CoreGeotriggerMonitorStatus result = null;
      for (CoreGeotriggerMonitorStatus v : CoreGeotriggerMonitorStatus.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // An out-of-range code such as 4 or -1 throws here, so a status is never silently defaulted
      // to STOPPED.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerMonitorStatus.values()");
      }
      return result;
  }
};
