/*
 * Maps each axis-order constant to its integer code for native calls, and maps codes back to
 * constants.
 */
package com.sytenix.internal.jni;

public enum CoreOGCAxisOrder {
    AUTO(0),
    SWAP(1),
    NOSWAP(2);

    private final int mValue;

    private CoreOGCAxisOrder(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * fromValue(0) returns AUTO; any code outside 0 to 2 throws UnsupportedOperationException.
     */
    public static CoreOGCAxisOrder fromValue(int value) {
        for (CoreOGCAxisOrder item : CoreOGCAxisOrder.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreOGCAxisOrder.values()");
    }
}
