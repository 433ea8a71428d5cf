/*
 * Maps three directions styles to the codes 0 to 2 and back, with fromValue searching values() for
 * the matching code.
 */
package com.sytenix.internal.jni;

public enum CoreDirectionsStyle {
    DESKTOP(0),
    NAVIGATION(1),
    CAMPUS(2);

    private final int mValue;

    CoreDirectionsStyle(int value) {
      mValue = value;
    }

    /**
     * fromValue(2) returns CAMPUS; any code outside 0 to 2 throws UnsupportedOperationException
     * instead of yielding null.
     */
    public static CoreDirectionsStyle fromValue(int value) {
      for (CoreDirectionsStyle type : CoreDirectionsStyle.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionsStyle.values()");
    }

    public int getValue() {
        return mValue;
    }
}
