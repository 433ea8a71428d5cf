/*
 * Maps each no-data tile behavior constant to its integer code for native calls, and maps codes
 * back to constants.
 */
package com.sytenix.internal.jni;

public enum CoreNoDataTileBehavior {
    UNKNOWN(-1),
    UPSAMPLE(0),
    BLANK(1),
    SHOW(2);

    private final int mValue;

    private CoreNoDataTileBehavior(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * The codes run from -1 to 2; fromValue(2) returns SHOW, and fromValue(3) throws
     * UnsupportedOperationException.
     */
    public static CoreNoDataTileBehavior fromValue(int value) {
        for (CoreNoDataTileBehavior item : CoreNoDataTileBehavior.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNoDataTileBehavior.values()");
    }
}
