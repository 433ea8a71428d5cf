/*
 * Maps each feature table type to the fixed integer code used in native calls, and back again.
 * fromValue scans values() in order, so fromValue(3) yields GEODATABASEFEATURETABLE.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native feature table type enumeration; only getValue crosses JNI.
 */
public enum CoreFeatureTableType {
    UNKNOWN(0),
    FEATURETABLE(1),
    SERVICEFEATURETABLE(2),
    GEODATABASEFEATURETABLE(3),
    FEATURECOLLECTIONTABLE(4),
    SHAPEFILEFEATURETABLE(5),
    GEOPACKAGEFEATURETABLE(6),
    WFSFEATURETABLE(7),
    OGCFEATURECOLLECTIONTABLE(8);

    private final int mValue;

    CoreFeatureTableType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureTableType fromValue(int value) {
        for (CoreFeatureTableType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // No member has this code, for example 9, so callers get an UnsupportedOperationException
        // rather than null.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTableType.values()");
    }
}
