/*
 * Maps the two anchor placement modes to native codes 0 and 1.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolAnchorPlacementMode
{
    RELATIVE(0),
    ABSOLUTE(1);

    public int getValue()
    {
        return mValue;
    }

    /**
     * Returns RELATIVE for 0 and ABSOLUTE for 1. Any other code throws
     * UnsupportedOperationException.
     */
    public static CoreSymbolAnchorPlacementMode fromValue(int value)
    {
        CoreSymbolAnchorPlacementMode result = null;

        for (CoreSymbolAnchorPlacementMode item : CoreSymbolAnchorPlacementMode.values())
        {
            if (value == item.mValue)
            {
                result = item;

                break;
            }
        }

        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAnchorPlacementMode.values()");
        }

        return result;
    }

    private CoreSymbolAnchorPlacementMode(int value)
    {
        mValue = value;
    }

    private final int mValue;
}
