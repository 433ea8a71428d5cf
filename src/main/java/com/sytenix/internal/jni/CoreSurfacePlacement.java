/*
 * Maps surface placement modes to native integer codes, in both directions.
 */
package com.sytenix.internal.jni;

public enum CoreSurfacePlacement
{
    DRAPEDBILLBOARDED(0),
    ABSOLUTE(1),
    RELATIVE(2),
    RELATIVETOSCENE(3),
    DRAPEDFLAT(4);

    public int getValue()
    {
        return mValue;
    }

    /**
     * Matching uses the stored code, not the ordinal or the name, so fromValue(4) returns
     * DRAPEDFLAT. Codes outside 0 to 4 throw UnsupportedOperationException.
     */
    public static CoreSurfacePlacement fromValue(int value)
    {
        CoreSurfacePlacement result = null;

        for (CoreSurfacePlacement item : CoreSurfacePlacement.values())
        {
            if (value == item.mValue)
            {
                result = item;

                break;
            }
        }

        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSurfacePlacement.values()");
        }

        return result;
    }

    private CoreSurfacePlacement(int value)
    {
        mValue = value;
    }

    private final int mValue;
}
