/*
 * Maps sublayer source kinds to native integer codes, with UNKNOWN at -1 and the concrete kinds at
 * 0 to 4.
 */
package com.sytenix.internal.jni;

public enum CoreSublayerSourceType
{
    UNKNOWN(-1),
    MAPSUBLAYERSOURCE(0),
    TABLEQUERYSUBLAYERSOURCE(1),
    TABLEJOINSUBLAYERSOURCE(2),
    TABLESUBLAYERSOURCE(3),
    RASTERSUBLAYERSOURCE(4);

    public int getValue()
    {
        return mValue;
    }

    /**
     * fromValue(-1) returns UNKNOWN. A code such as 5 is not mapped to UNKNOWN; it throws
     * UnsupportedOperationException.
     */
    public static CoreSublayerSourceType fromValue(int value)
    {
        CoreSublayerSourceType result = null;

        for (CoreSublayerSourceType item : CoreSublayerSourceType.values())
        {
            if (value == item.mValue)
            {
                result = item;

                break;
            }
        }

        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSublayerSourceType.values()");
        }

        return result;
    }

    private CoreSublayerSourceType(int value)
    {
        mValue = value;
    }

    private final int mValue;
}
