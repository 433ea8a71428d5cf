/*
 * Maps the three selection modes to and from the int codes 0 to 2.
 */
package com.sytenix.internal.jni;

/**
 * Defines the selection modes.
 */
public enum CoreSelectionMode {
    /**
     * Selection mode ADD.
     */
    ADD(0),

    /**
     * Selection mode NEW.
     */
    NEW(1),

    /**
     * Selection mode SUBTRACT.
     */
    SUBTRACT(2);

    private final int mValue;

    CoreSelectionMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * fromValue(2) returns SUBTRACT after checking ADD and NEW in turn; an unmatched code such as
     * 3 throws UnsupportedOperationException.
     */
    public static CoreSelectionMode fromValue(int value) {
        CoreSelectionMode result = null;

        if(value >= 0) {
            for(CoreSelectionMode enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                                                    " not found in CoreSelectionMode.values()");
        }

        return result;
    }
}
