/*
 * Converts native geometry builder type codes to enum constants. The codes run from 1 to 5, plus
 * UNKNOWN at -1, so fromValue(3) returns POLYLINEBUILDER. Code 0 has no constant, so fromValue(0)
 * throws UnsupportedOperationException, as does any value above 5.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryBuilderType {
    UNKNOWN(-1),

    POINTBUILDER(1),

    ENVELOPEBUILDER(2),

    POLYLINEBUILDER(3),

    POLYGONBUILDER(4),

    MULTIPOINTBUILDER(5);

    private final int mValue;

    CoreGeometryBuilderType(int value) {
        this.mValue = value;
    }

    public static CoreGeometryBuilderType fromValue(int value) {
        CoreGeometryBuilderType result, match = null;
        for (CoreGeometryBuilderType type : values()) {
            if (value == type.mValue) {
                match = type;
                break;
            }
        }
        result = match;
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryBuilderType.values()");
        return result;
    }

    public int getValue() {
        return this.mValue;
    }
}
