/*
 * Converts native geodetic curve type codes 0 to 4 to enum constants through a linear scan. For
 * example, fromValue(2) returns GREATELLIPTIC, while a code outside 0 to 4, such as 5 or -1,
 * throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreGeodeticCurveType {
    GEODESIC(0),

    LOXODROME(1),

    GREATELLIPTIC(2),

    NORMALSECTION(3),

    SHAPEPRESERVING(4);

    private final int mValue;

    CoreGeodeticCurveType(int value) {
        this.mValue = value;
    }

    public static CoreGeodeticCurveType fromValue(int value) {
        CoreGeodeticCurveType result, match = null;
        for (CoreGeodeticCurveType type : values()) {
            if (value == type.mValue) {
                match = type;
                break;
            }
        }
        result = match;
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodeticCurveType.values()");
        return result;
    }

    public int getValue() {
        return this.mValue;
    }
}
