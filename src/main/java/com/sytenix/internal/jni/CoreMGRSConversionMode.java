package com.sytenix.internal.jni;

/**
 * Specifies the conversion mode to be used for MGRS conversion.
 */
public enum CoreMGRSConversionMode {
    /** Applies current standards of representation. */
    AUTOMATIC(0),
    /** Current standards of representation, with zone 01 at the 180 degree longitude. */
    NEW180INZONE01(1),
    /** Current standards of representation, with zone 60 at the 180 degree longitude. */
    NEW180INZONE60(2),
    /** Previous standards of representation, with zone 01 at the 180 degree longitude. */
    OLD180INZONE01(3),
    /** Previous standards of representation, with zone 60 at the 180 degree longitude. */
    OLD180INZONE60(4);

    /**
     * Code for each mode, 0 to 4. AUTOMATIC is 0, so a zero code decodes to automatic conversion.
     */
    private final int mValue;

    CoreMGRSConversionMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Looks up the mode by code. Values outside 0 to 4 throw UnsupportedOperationException instead
     * of falling back to AUTOMATIC.
     */
    public static CoreMGRSConversionMode fromValue(int value) {
        CoreMGRSConversionMode toReturn = null;
        for (CoreMGRSConversionMode item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSConversionMode.values()");
        }

        return toReturn;
    }
}
