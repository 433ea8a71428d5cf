/*
 * Maps native task status codes to constants: -1 is UNKNOWN, 0 COMPLETED, 1 CANCELED and 2
 * NOTCOMPLETE.
 */
package com.sytenix.internal.jni;

public enum CoreTaskStatus {
  UNKNOWN(-1),
  COMPLETED(0),
  CANCELED(1),
  NOTCOMPLETE(2);

  private final int mValue;

  CoreTaskStatus(int value) {
    mValue = value;
  }

  public static CoreTaskStatus fromValue(int value) {
    CoreTaskStatus retVal = null;
    for (CoreTaskStatus coreTaskStatus : CoreTaskStatus.values()) {
      if (value == coreTaskStatus.getValue()) {
        retVal = coreTaskStatus;
        break;
      }
    }
    // A code with no constant, such as 3, throws here instead of mapping to UNKNOWN.
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreTaskStatus.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
