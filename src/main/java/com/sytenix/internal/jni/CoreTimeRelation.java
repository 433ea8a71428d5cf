/*
 * Maps time relation kinds to the int codes used by native code, with UNKNOWN at -1.
 */
package com.sytenix.internal.jni;

import androidx.annotation.NonNull;

public enum CoreTimeRelation
{
    UNKNOWN(-1),
    OVERLAPS(0),
    AFTERSTARTOVERLAPSEND(1),
    OVERLAPSSTARTWITHINEND(2);


    private final int mValue;

    private CoreTimeRelation(int value)
    {
        mValue = value;
    }

    public int getValue() { return mValue; }

    /**
     * Scans values() linearly: 1 gives AFTERSTARTOVERLAPSEND, and any code outside -1 to 2 throws
     * UnsupportedOperationException.
     */
    @NonNull
    public static CoreTimeRelation fromValue(int value) {

        CoreTimeRelation foundValue = null;
        for (CoreTimeRelation type : CoreTimeRelation.values()) {
            if (value == type.mValue) {
                foundValue = type;
                break;
            }
        }
        if (foundValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");
        }
        return foundValue;
    }
}
