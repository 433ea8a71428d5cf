/*
 * Maps each pixel type constant to its integer code for native calls, and maps codes back to
 * constants.
 */
package com.sytenix.internal.jni;

public enum CorePixelType {
    UNKNOWN(-1),
    UINT1(0),
    UINT2(1),
    UINT4(2),
    UINT8(3),
    INT8(4),
    UINT16(5),
    INT16(6),
    UINT32(7),
    INT32(8),
    FLOAT32(9),
    FLOAT64(10);

    private final int mValue;

    private CorePixelType(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * The codes run from -1 to 10 without gaps, so fromValue(9) returns FLOAT32, while 11 throws
     * UnsupportedOperationException.
     */
    public static CorePixelType fromValue(int value) {
        for (CorePixelType item : CorePixelType.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePixelType.values()");
    }
}
