/*
 * Lists time units with their native int codes. The codes follow the alphabetical order of the
 * names, not the size of the unit, so MILLISECONDS is 4 and SECONDS is 7.
 */
package com.sytenix.internal.jni;

import androidx.annotation.NonNull;

public enum CoreTimeUnit
{
    UNKNOWN(-1),
    CENTURIES(0),
    DAYS(1),
    DECADES(2),
    HOURS(3),
    MILLISECONDS(4),
    MINUTES(5),
    MONTHS(6),
    SECONDS(7),
    WEEKS(8),
    YEARS(9);


    private final int mValue;

    private CoreTimeUnit(int value)
    {
        mValue = value;
    }

    public int getValue() { return mValue; }

    /**
     * Returns the constant whose code equals value, so 9 gives YEARS; any code outside -1 to 9
     * throws UnsupportedOperationException.
     */
    @NonNull
    public static CoreTimeUnit fromValue(int value) {

        CoreTimeUnit foundValue = null;
        for (CoreTimeUnit type : CoreTimeUnit.values()) {
            if (value == type.mValue) {
                foundValue = type;
                break;
            }
        }
        if (foundValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeUnit.values()");
        }
        return foundValue;
    }
}
