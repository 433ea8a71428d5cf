/*
 * Maps stop kinds to the integer codes exchanged with native code, in both directions.
 */
package com.sytenix.internal.jni;

/**
 * The stop type.
 */
public enum CoreStopType
{
    STOP(0),
    WAYPOINT(1),
    RESTBREAK(2);

    public int getValue()
    {
        return mValue;
    }

    /**
     * Scans the constants in order. A code with no match, such as 3, throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreStopType fromValue(int value)
    {
        CoreStopType result = null;

        for (CoreStopType item : CoreStopType.values())
        {
            if (value == item.mValue)
            {
                result = item;

                break;
            }
        }

        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
        }

        return result;
    }

    private CoreStopType(int value)
    {
        mValue = value;
    }

    private final int mValue;
}
