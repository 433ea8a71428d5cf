/*
 * Maps each pansharpen type to its integer code for native calls, and maps codes back to
 * constants.
 */
package com.sytenix.internal.jni;

public enum CorePansharpenType {
    NONE(-1),
    IHS(0),
    BROVEY(1),
    MEAN(2),
    ESRI(3),
    GRAMSCHMIDT(4);

    private final int mValue;

    private CorePansharpenType(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * NONE has code -1, and the other types run from 0 to 4, so fromValue(4) returns GRAMSCHMIDT
     * and fromValue(5) throws UnsupportedOperationException.
     */
    public static CorePansharpenType fromValue(int value) {
        for (CorePansharpenType item : CorePansharpenType.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()");
    }
}
