package com.sytenix.internal.jni;

/**
 * Represents a subtype of IdInfo.
 */
public enum CoreIdInfoType {
    /**
     * fromValue returns this constant for -1. Ints with no constant throw instead of mapping here.
     */
    UNKNOWN(-1),

    /**
     * A plain IdInfo.
     */
    IDINFO(0),

    /**
     * An IdInfo for map service layers.
     */
    MAPSERVICELAYERIDINFO(1),

    /**
     * An IdInfo for feature service layers.
     */
    FEATURESERVICELAYERIDINFO(2),
    ;

    /**
     * Gets the enum value from value
     */
    public static CoreIdInfoType fromValue(int value) {
        CoreIdInfoType newEnum = null;
        // This is a linear scan that stops at the first match. With four constants the cost is
        // trivial, but the numbers must stay distinct.
        for (CoreIdInfoType tmp : CoreIdInfoType.values()) {
            if (value == tmp.getValue()) {
                newEnum = tmp;
                break;
            }
        }
        if (newEnum == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreIdInfoType.values()");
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
    private CoreIdInfoType(int value) {
        mValue = value;
    }
}
