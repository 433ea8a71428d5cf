package com.sytenix.internal.jni;

/** The type of Location object. */
public enum CoreLocationType {
    /** Unknown Location type. */
    UNKNOWN(-1),
    /** Represents a standard location object. */
    LOCATION(0),
    /** Represents an NMEA location object. */
    NMEALOCATION(1);

    /**
     * Codes are the ordinal minus one. CoreLocation.createFromHandle decodes native object types
     * with fromValue and switches on the result.
     */
    private final int mValue;

    CoreLocationType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Unlisted codes throw UnsupportedOperationException. UNKNOWN (-1) decodes normally and is
     * rejected later by createFromHandle.
     */
    public static CoreLocationType fromValue(int value) {
        CoreLocationType toReturn = null;
        for (CoreLocationType item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
        }

        return toReturn;
    }
}
