/*
 * Maps the two draw states to the codes 0 and 1. getValue returns a code, and fromValue scans
 * values() to recover the constant.
 */
package com.sytenix.internal.jni;

public enum CoreDrawStatus {
    INPROGRESS(0),
    COMPLETED(1);

    private final int mValue;

    CoreDrawStatus(int value) {
      mValue = value;
    }

    public static CoreDrawStatus fromValue(int value) {
      for (CoreDrawStatus type : CoreDrawStatus.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      // Any code other than 0 or 1 throws here instead of returning null.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawStatus.values()");
    }

    public int getValue() {
        return mValue;
    }
}
