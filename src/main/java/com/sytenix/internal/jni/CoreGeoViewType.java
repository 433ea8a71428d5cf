/*
 * Converts native view type codes to enum constants. UNKNOWN has the explicit code -1, so
 * fromValue(-1) returns it instead of throwing. Any other unlisted code, such as 2, still makes
 * fromValue throw UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreGeoViewType {
    UNKNOWN(-1),

    MAPVIEW(0),

    SCENEVIEW(1);

    private final int mValue;

    CoreGeoViewType(int value) {
        this.mValue = value;
    }

    public static CoreGeoViewType fromValue(int value) {
        CoreGeoViewType result, match = null;
        for (CoreGeoViewType type : values()) {
            if (value == type.mValue) {
                match = type;
                break;
            }
        }
        result = match;
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoViewType.values()");
        return result;
    }

    public int getValue() {
        return this.mValue;
    }
}
