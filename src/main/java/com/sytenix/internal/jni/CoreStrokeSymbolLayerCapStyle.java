/*
 * Maps stroke cap styles to native integer codes 0 to 2, in both directions.
 */
package com.sytenix.internal.jni;

public enum CoreStrokeSymbolLayerCapStyle
{
    BUTT(0),
    ROUND(1),
    SQUARE(2);

    public int getValue()
    {
        return mValue;
    }

    /**
     * Scans the constants in order. Any code outside 0 to 2, such as fromValue(3), throws
     * UnsupportedOperationException.
     */
    public static CoreStrokeSymbolLayerCapStyle fromValue(int value)
    {
        CoreStrokeSymbolLayerCapStyle result = null;

        for (CoreStrokeSymbolLayerCapStyle item : CoreStrokeSymbolLayerCapStyle.values())
        {
            if (value == item.mValue)
            {
                result = item;

                break;
            }
        }

        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerCapStyle.values()");
        }

        return result;
    }

    private CoreStrokeSymbolLayerCapStyle(int value)
    {
        mValue = value;
    }

    private final int mValue;
}
