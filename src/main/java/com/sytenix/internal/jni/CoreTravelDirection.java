/*
 * Holds two travel directions relative to a facility, mapped to the native codes 0 and 1.
 */
package com.sytenix.internal.jni;

import androidx.annotation.NonNull;

public enum CoreTravelDirection
{
    FROMFACILITY(0),
    TOFACILITY(1);


    private final int mValue;

    private CoreTravelDirection(int value)
    {
        mValue = value;
    }

    public int getValue() { return mValue; }

    /**
     * Finds the constant by scanning values(). There is no UNKNOWN constant, so -1 throws
     * UnsupportedOperationException, just as any code above 1 does.
     */
    @NonNull
    public static CoreTravelDirection fromValue(int value) {

        CoreTravelDirection foundValue = null;
        for (CoreTravelDirection type : CoreTravelDirection.values()) {
            if (value == type.mValue) {
                foundValue = type;
                break;
            }
        }
        if (foundValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTravelDirection.values()");
        }
        return foundValue;
    }
}
