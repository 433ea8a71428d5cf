/*
 * Maps the units of screen coordinates, DIPs or pixels, to and from the int codes 0 and 1.
 */
package com.sytenix.internal.jni;

/**
 * Defines the type of screen coordinate.
 */
public enum CoreScreenCoordinateType {
    /**
     * Screen coordinates specified in DIPs.
     */
    DIPS(0),

    /**
     * Screen coordinates specified in pixels.
     */
    PIXELS(1);

    private final int mValue;

    CoreScreenCoordinateType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * fromValue(0) returns DIPS; any code without a constant, such as 2 or -1, throws
     * UnsupportedOperationException, so callers never get null.
     */
    public static CoreScreenCoordinateType fromValue(int value) {
        CoreScreenCoordinateType result = null;

        if(value >= 0) {
            for(CoreScreenCoordinateType enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                                                    " not found in CoreScreenCoordinateType.values()");
        }

        return result;
    }
}
