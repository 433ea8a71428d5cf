package com.sytenix.internal.jni;

/**
 * Linear units supported.
 */
public enum CoreLinearUnitId {
    /** Unit is not one of the predefined units. */
    OTHER(0),
    /** Millimeters. */
    MILLIMETERS(1025),
    /** Centimeters. */
    CENTIMETERS(1033),
    /** Meters. */
    METERS(9001),
    /** Feet. */
    FEET(9002),
    /** International nautical mile (1852 m). */
    NAUTICALMILES(9030),
    /** Kilometers. */
    KILOMETERS(9036),
    /** Miles. */
    MILES(9093),
    /** Yards. */
    YARDS(9096),
    /** Inches. */
    INCHES(109008);

    /**
     * Codes are sparse: METERS is 9001 at ordinal 3, and INCHES is 109008. ordinal() cannot stand
     * in for getValue().
     */
    private final int mValue;

    CoreLinearUnitId(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Matches the code exactly. An unlisted unit code such as 9003 throws
     * UnsupportedOperationException rather than mapping to OTHER.
     */
    public static CoreLinearUnitId fromValue(int value) {
        CoreLinearUnitId toReturn = null;
        for (CoreLinearUnitId item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLinearUnitId.values()");
        }

        return toReturn;
    }
}
