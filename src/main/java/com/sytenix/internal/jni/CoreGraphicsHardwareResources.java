/*
 * Maps the two hardware resource choices to the codes 0 and 1. fromValue finds a constant by
 * comparing each value's code with the argument.
 */
package com.sytenix.internal.jni;

public enum CoreGraphicsHardwareResources {
  RECYCLE(0),

  SAVE(1);

  private final int mValue;

  CoreGraphicsHardwareResources(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGraphicsHardwareResources fromValue(int value) {
    CoreGraphicsHardwareResources result = null;
      for (CoreGraphicsHardwareResources v : CoreGraphicsHardwareResources.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Any code besides 0 and 1, say 2, leaves result null, so the lookup throws rather than
      // returning null.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsHardwareResources.values()");
      }
      return result;
  }
};
