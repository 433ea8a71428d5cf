/*
 * Maps stretch parameter kinds to native integer codes, with UNKNOWN at -1.
 */
package com.sytenix.internal.jni;

public enum CoreStretchParametersType
{
    UNKNOWN(-1),
    MINMAXSTRETCHPARAMETERS(0),
    STANDARDDEVIATIONSTRETCHPARAMETERS(1),
    HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS(2),
    PERCENTCLIPSTRETCHPARAMETERS(3);

    public int getValue()
    {
        return mValue;
    }

    /**
     * fromValue(-1) returns UNKNOWN, but a code outside -1 to 3, such as 4, throws
     * UnsupportedOperationException rather than falling back to UNKNOWN.
     */
    public static CoreStretchParametersType fromValue(int value)
    {
        CoreStretchParametersType result = null;

        for (CoreStretchParametersType item : CoreStretchParametersType.values())
        {
            if (value == item.mValue)
            {
                result = item;

                break;
            }
        }

        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStretchParametersType.values()");
        }

        return result;
    }

    private CoreStretchParametersType(int value)
    {
        mValue = value;
    }

    private final int mValue;
}
