package com.sytenix.internal.jni;

/** Specifies the load status of a file or resource. */
public enum CoreLoadStatus {
    /** The load status is unknown. */
    UNKNOWN(-1),
    /** The object has been loaded successfully. */
    LOADED(0),
    /** The object is in the process of loading. */
    LOADING(1),
    /** Loading the object has failed. */
    FAILEDTOLOAD(2),
    /** The object has not been loaded yet. */
    NOTLOADED(3);

    /**
     * Codes start at -1, so each code is the ordinal minus one. A zero code means LOADED, not
     * NOTLOADED.
     */
    private final int mValue;

    CoreLoadStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Looks up by code. Values below -1 or above 3 throw UnsupportedOperationException, and
     * nothing maps to UNKNOWN implicitly.
     */
    public static CoreLoadStatus fromValue(int value) {
        CoreLoadStatus toReturn = null;
        for (CoreLoadStatus item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLoadStatus.values()");
        }

        return toReturn;
    }
}
