/*
 * Maps three destination states to the codes 0 to 2. getValue exposes the code, and fromValue
 * looks a code back up by scanning values().
 */
package com.sytenix.internal.jni;

public enum CoreDestinationStatus {
    NOTREACHED(0),
    APPROACHING(1),
    REACHED(2);

    private final int mValue;

    CoreDestinationStatus(int value) {
      mValue = value;
    }

    /**
     * Runs in time linear in the three constants; fromValue(1) returns APPROACHING, and any code
     * other than 0, 1 or 2 throws.
     */
    public static CoreDestinationStatus fromValue(int value) {
      for (CoreDestinationStatus type : CoreDestinationStatus.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationStatus.values()");
    }

    public int getValue() {
        return mValue;
    }
}
