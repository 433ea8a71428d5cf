package com.sytenix.internal.jni;

/**
 * Defines how text will be aligned horizontally.
 */
public enum CoreHorizontalAlignment {
    /**
     * Aligns center.
     */
    CENTER(0),

    /**
     * Justifies the text.
     */
    JUSTIFY(1),

    /**
     * Aligns left.
     */
    LEFT(2),

    /**
     * Aligns right.
     */
    RIGHT(3),
    /**
     * CENTER, not LEFT, owns 0. An int of 0 from native code therefore means centered text.
     */
    ;

    /**
     * Gets the enum value from value
     */
    public static CoreHorizontalAlignment fromValue(int value) {
        // There is no UNKNOWN constant here. Any value outside 0..3 throws
        // UnsupportedOperationException instead of returning null.
        CoreHorizontalAlignment newEnum = null;
        for (CoreHorizontalAlignment tmp : CoreHorizontalAlignment.values()) {
            if (value == tmp.getValue()) {
                newEnum = tmp;
                break;
            }
        }
        if (newEnum == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreHorizontalAlignment.values()");
        }
        return newEnum;
    }

    /**
     * Gets the value
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;
    private CoreHorizontalAlignment(int value) {
        mValue = value;
    }
}
