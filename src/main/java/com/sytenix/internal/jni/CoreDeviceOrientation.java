/*
 * Maps four device orientations to the codes 0 to 3. getValue returns a constant's code, and
 * fromValue resolves a code by checking each constant in turn.
 */
package com.sytenix.internal.jni;

public enum CoreDeviceOrientation {
    PORTRAIT(0),
    LANDSCAPELEFT(1),
    REVERSEPORTRAIT(2),
    LANDSCAPERIGHT(3);

    private final int mValue;

    CoreDeviceOrientation(int value) {
      mValue = value;
    }

    /**
     * For example, fromValue(3) returns LANDSCAPERIGHT, while fromValue(4) or fromValue(-1) throws
     * instead of wrapping around.
     */
    public static CoreDeviceOrientation fromValue(int value) {
      for (CoreDeviceOrientation type : CoreDeviceOrientation.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDeviceOrientation.values()");
    }

    public int getValue() {
        return mValue;
    }
}
