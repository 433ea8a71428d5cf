package com.sytenix.internal.jni;

/** The type of a local item. */
public enum CoreLocalItemType {
    /** Unknown item type. */
    UNKNOWN(-1),
    /** Mobile map type. */
    MOBILEMAP(0),
    /** Mobile scene type. */
    MOBILESCENE(1),
    /** Mobile map package type. */
    MOBILEMAPPACKAGE(2),
    /** Mobile scene package type. */
    MOBILESCENEPACKAGE(3);

    /**
     * Codes are the ordinal minus one because UNKNOWN is -1. For example, MOBILEMAPPACKAGE has
     * ordinal 3 and code 2.
     */
    private final int mValue;

    CoreLocalItemType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Finds the constant by code. Any unmatched code throws UnsupportedOperationException rather
     * than returning UNKNOWN or null.
     */
    public static CoreLocalItemType fromValue(int value) {
        CoreLocalItemType toReturn = null;
        for (CoreLocalItemType item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocalItemType.values()");
        }

        return toReturn;
    }
}
