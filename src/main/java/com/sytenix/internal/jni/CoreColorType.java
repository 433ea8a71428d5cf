/*
 * Maps color-type constants to integer codes and back. getValue returns a constant's code, and
 * fromValue scans values() for a constant with that code.
 */
package com.sytenix.internal.jni;

public enum CoreColorType {
    UNKNOWN(-1),
    RGBCOLOR(0);

    private final int mValue;

    CoreColorType(int value) {
      mValue = value;
    }

    public static CoreColorType fromValue(int value) {
      for (CoreColorType type : CoreColorType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      // Only -1 and 0 are defined, so a code such as 1 ends here instead of returning null or
      // UNKNOWN.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreColorType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
