package com.sytenix.internal.jni;

/**
 * Indicates the LocationDisplay auto pan mode.
 */
public enum CoreLocationDisplayAutoPanMode {
    /** The map does not pan automatically. */
    OFF(0),
    /** The map pans to center the location. */
    RECENTER(1),
    /** The map pans to the new location for navigation. */
    NAVIGATION(2),
    /** The map pans to the new location and also rotates based on the device compass. */
    COMPASSNAVIGATION(3);

    /**
     * Code for each mode. OFF is 0, so a zero code decodes to no automatic panning.
     */
    private final int mValue;

    CoreLocationDisplayAutoPanMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns the mode with this code. Anything outside 0 to 3 throws
     * UnsupportedOperationException rather than defaulting to OFF.
     */
    public static CoreLocationDisplayAutoPanMode fromValue(int value) {
        CoreLocationDisplayAutoPanMode toReturn = null;
        for (CoreLocationDisplayAutoPanMode item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDisplayAutoPanMode.values()");
        }

        return toReturn;
    }
}
