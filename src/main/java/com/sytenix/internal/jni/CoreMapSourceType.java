package com.sytenix.internal.jni;

/**
 * The different types of map source options.
 */
public enum CoreMapSourceType {
    /** A map constructed from a web map. */
    WEBMAP(0),
    /** A map constructed from a local mobile map package file. */
    MOBILEMAPPACKAGE(1);

    /**
     * Codes are 0 and 1. WEBMAP is 0, so a zero code decodes to a web map source.
     */
    private final int mValue;

    CoreMapSourceType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any other code throws UnsupportedOperationException, so the result is never null.
     */
    public static CoreMapSourceType fromValue(int value) {
        CoreMapSourceType toReturn = null;
        for (CoreMapSourceType item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMapSourceType.values()");
        }

        return toReturn;
    }
}
