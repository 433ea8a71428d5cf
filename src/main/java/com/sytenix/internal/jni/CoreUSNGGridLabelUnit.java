/*
 * Selects the unit used for grid labels, stored as int codes shared with native code.
 */
package com.sytenix.internal.jni;

import androidx.annotation.NonNull;

public enum CoreUSNGGridLabelUnit
{
    KILOMETERSMETERS(0),
    METERS(1);


    private final int mValue;

    private CoreUSNGGridLabelUnit(int value)
    {
        mValue = value;
    }

    public int getValue() { return mValue; }

    /**
     * Looks up the constant linearly over values(): 0 gives KILOMETERSMETERS, 1 gives METERS, and
     * anything else throws UnsupportedOperationException.
     */
    @NonNull
    public static CoreUSNGGridLabelUnit fromValue(int value) {

        CoreUSNGGridLabelUnit foundValue = null;
        for (CoreUSNGGridLabelUnit type : CoreUSNGGridLabelUnit.values()) {
            if (value == type.mValue) {
                foundValue = type;
                break;
            }
        }
        if (foundValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUSNGGridLabelUnit.values()");
        }
        return foundValue;
    }
}
