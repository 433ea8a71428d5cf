/*
 * Converts native geodatabase dataset type codes to enum constants. fromValue returns
 * TRANSPORTATIONNETWORKDATASET for 0 and UNKNOWN for -1. Every other code, for example 1, throws
 * UnsupportedOperationException because the linear scan finds no match.
 */
package com.sytenix.internal.jni;

public enum CoreGeodatabaseDatasetType {
    UNKNOWN(-1),

    TRANSPORTATIONNETWORKDATASET(0);

    private final int mValue;

    CoreGeodatabaseDatasetType(int value) {
        this.mValue = value;
    }

    public static CoreGeodatabaseDatasetType fromValue(int value) {
        CoreGeodatabaseDatasetType result, match = null;
        for (CoreGeodatabaseDatasetType type : values()) {
            if (value == type.mValue) {
                match = type;
                break;
            }
        }
        result = match;
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodatabaseDatasetType.values()");
        return result;
    }

    public int getValue() {
        return this.mValue;
    }
}
