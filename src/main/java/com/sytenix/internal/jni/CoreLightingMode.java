package com.sytenix.internal.jni;

/** Specifies how lighting and shadows are applied to the scene. */
public enum CoreLightingMode {
    /** Scene will have no light source. Only ambient light is used. */
    NOLIGHT(0),
    /** Light is used during rendering. */
    LIGHT(1),
    /** Light and shadows are used during rendering. */
    LIGHTANDSHADOWS(2);

    /**
     * Code for each constant, used by getValue and fromValue. If two codes matched, fromValue
     * would return only the first constant in declaration order.
     */
    private final int mValue;

    CoreLightingMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Maps a code back to its constant. Out-of-range codes, such as -1 or 3, throw
     * UnsupportedOperationException instead of falling back to NOLIGHT.
     */
    public static CoreLightingMode fromValue(int value) {
        CoreLightingMode toReturn = null;
        for (CoreLightingMode item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLightingMode.values()");
        }

        return toReturn;
    }
}
