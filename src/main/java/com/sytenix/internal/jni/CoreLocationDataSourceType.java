package com.sytenix.internal.jni;

/** The types of families for LocationDataSource objects. */
public enum CoreLocationDataSourceType {
    /** Unknown LocationDataSource type. */
    UNKNOWN(-1),
    /** Provides location data from a device's location provider. */
    LOCATIONDATASOURCE(0),
    /** Provides simulated location data. */
    SIMULATEDLOCATIONDATASOURCE(1),
    /** Provides indoor location data. */
    INDOORSLOCATIONDATASOURCE(2),
    /** Provides location data used for route tracking. */
    ROUTETRACKERLOCATIONDATASOURCE(3),
    /** Provides data from a NMEA device. */
    NMEALOCATIONDATASOURCE(4);

    /**
     * UNKNOWN is -1, so each code is the ordinal minus one. For example, NMEALOCATIONDATASOURCE
     * has ordinal 5 and code 4.
     */
    private final int mValue;

    CoreLocationDataSourceType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Matches by code only. A code such as 5 or -2 throws UnsupportedOperationException, and
     * unmatched codes are never folded into UNKNOWN.
     */
    public static CoreLocationDataSourceType fromValue(int value) {
        CoreLocationDataSourceType toReturn = null;
        for (CoreLocationDataSourceType item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceType.values()");
        }

        return toReturn;
    }
}
