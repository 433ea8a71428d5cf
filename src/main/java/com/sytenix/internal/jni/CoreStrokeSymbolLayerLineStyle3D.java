/*
 * Maps the two 3D stroke line styles to native codes 0 and 1.
 */
package com.sytenix.internal.jni;

public enum CoreStrokeSymbolLayerLineStyle3D
{
    TUBE(0),
    STRIP(1);

    public int getValue()
    {
        return mValue;
    }

    /**
     * fromValue(1) returns STRIP. Any code other than 0 or 1 throws UnsupportedOperationException
     * instead of returning null.
     */
    public static CoreStrokeSymbolLayerLineStyle3D fromValue(int value)
    {
        CoreStrokeSymbolLayerLineStyle3D result = null;

        for (CoreStrokeSymbolLayerLineStyle3D item : CoreStrokeSymbolLayerLineStyle3D.values())
        {
            if (value == item.mValue)
            {
                result = item;

                break;
            }
        }

        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
        }

        return result;
    }

    private CoreStrokeSymbolLayerLineStyle3D(int value)
    {
        mValue = value;
    }

    private final int mValue;
}
