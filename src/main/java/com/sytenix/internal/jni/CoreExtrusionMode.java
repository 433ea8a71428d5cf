/*
 * Maps each extrusion mode to the fixed int code used across the native boundary, and maps codes
 * back to modes.
 */
package com.sytenix.internal.jni;

public enum CoreExtrusionMode
{
    NONE(0),

    MINIMUM(1),

    MAXIMUM(2),

    ABSOLUTEHEIGHT(3),

    BASEHEIGHT(4);

    private final int mValue;

    CoreExtrusionMode(int value)
    {
        mValue = value;
    }

    /**
     * Linear scan over values(); a code with no match, such as 5, throws
     * UnsupportedOperationException rather than returning null.
     */
    public static CoreExtrusionMode fromValue(int value)
    {
        for (CoreExtrusionMode enumValue : CoreExtrusionMode.values())
        {
            if (value == enumValue.mValue)
            {
                return enumValue;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreExtrusionMode.values()");
    }

    public int getValue()
    {
        return mValue;
    }
}
