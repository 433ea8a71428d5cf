package com.sytenix.internal.jni;

import androidx.annotation.NonNull;

public enum CoreUTurnPolicy
{

    /**
     * Not allowed anywhere along the route
     */
    NOTALLOWED(0),

    /**
     * Allowed only at dead ends
     */
    ALLOWEDATDEADENDS(1),

    /**
     * Allowed only at intersections
     */
    ALLOWEDATINTERSECTIONS(2),

    /**
     * Allowed both at intersections and at dead ends.
     */
    ALLOWEDATDEADENDSANDINTERSECTIONS(3);


    private final int mValue;

    private CoreUTurnPolicy(int value)
    {
        mValue = value;
    }

    public int getValue() { return mValue; }

    @NonNull
    public static CoreUTurnPolicy fromValue(int value) {

        // Only codes 0 through 3 convert. There is no UNKNOWN fallback, so any other value from
        // native code throws UnsupportedOperationException.
        CoreUTurnPolicy foundValue = null;
        for (CoreUTurnPolicy type : CoreUTurnPolicy.values()) {
            if (value == type.mValue) {
                foundValue = type;
                break;
            }
        }
        if (foundValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUTurnPolicy.values()");
        }
        return foundValue;
    }
}
