package com.sytenix.internal.jni;

/**
 * Codes of the native feature table type enumeration; only getValue crosses JNI.
 */
public enum CoreFeatureTableType {
    UNKNOWN(0),
    FEATURECOLLECTIONTABLE(1),
    FEATURETABLE(2),
    GEODATABASEFEATURETABLE(3),
    GEOPACKAGEFEATURETABLE(4),
    OGCFEATURECOLLECTIONTABLE(5),
    SERVICEFEATURETABLE(6),
    SHAPEFILEFEATURETABLE(7),
    WFSFEATURETABLE(8);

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
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTableType.values()");
    }
}
