package com.sytenix.internal.jni;

/**
 * The status to describe where a Point object is located.
 */
public enum CoreLocationStatus {
    /** The Point could not be located. */
    NOTLOCATED(0),
    /** The Point is located to the closest point. */
    ONCLOSEST(1),
    /** The Point is located to the closest point that is not restricted. */
    ONCLOSESTNOTRESTRICTED(2),
    /** The Point is not reachable from the previous Point. */
    NOTREACHED(3);

    /**
     * Code for each status. NOTLOCATED is 0, so a zero code decodes to a point that was not
     * located.
     */
    private final int mValue;

    CoreLocationStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Finds the status by code. Codes outside 0 to 3 throw UnsupportedOperationException, so the
     * result is never null.
     */
    public static CoreLocationStatus fromValue(int value) {
        CoreLocationStatus toReturn = null;
        for (CoreLocationStatus item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationStatus.values()");
        }

        return toReturn;
    }
}
