package com.sytenix.internal.jni;

/**
 * The different status a LocationDataSource can be in.
 */
public enum CoreLocationDataSourceStatus {
    /** The LocationDataSource is not handling location data. */
    STOPPED(0),
    /** The LocationDataSource is in the process of requesting location data. */
    STARTING(1),
    /** The LocationDataSource is reporting location data. */
    STARTED(2),
    /** The LocationDataSource is in the process of stopping any delivery of location data. */
    STOPPING(3),
    /** The LocationDataSource is unable to handle requests for location data. */
    FAILEDTOSTART(4);

    /**
     * Codes run 0 to 4 in the order of a start and stop cycle, with FAILEDTOSTART last. fromValue
     * matches these codes rather than ordinals, although the two coincide here.
     */
    private final int mValue;

    CoreLocationDataSourceStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Maps a status code to its constant. Codes outside 0 to 4 throw
     * UnsupportedOperationException, so an unexpected status surfaces as an exception, not as
     * null.
     */
    public static CoreLocationDataSourceStatus fromValue(int value) {
        CoreLocationDataSourceStatus toReturn = null;
        for (CoreLocationDataSourceStatus item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceStatus.values()");
        }

        return toReturn;
    }
}
