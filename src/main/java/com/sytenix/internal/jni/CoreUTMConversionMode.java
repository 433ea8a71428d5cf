/*
 * Chooses between latitude band and north/south indicators for UTM conversion, stored as native
 * int codes 0 and 1.
 */
package com.sytenix.internal.jni;

import androidx.annotation.NonNull;

public enum CoreUTMConversionMode
{
    LATITUDEBANDINDICATORS(0),
    NORTHSOUTHINDICATORS(1);


    private final int mValue;

    private CoreUTMConversionMode(int value)
    {
        mValue = value;
    }

    public int getValue() { return mValue; }

    /**
     * Looks up the constant linearly over values(). There is no fallback constant, so any code
     * other than 0 or 1 throws UnsupportedOperationException.
     */
    @NonNull
    public static CoreUTMConversionMode fromValue(int value) {

        CoreUTMConversionMode foundValue = null;
        for (CoreUTMConversionMode type : CoreUTMConversionMode.values()) {
            if (value == type.mValue) {
                foundValue = type;
                break;
            }
        }
        if (foundValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUTMConversionMode.values()");
        }
        return foundValue;
    }
}
