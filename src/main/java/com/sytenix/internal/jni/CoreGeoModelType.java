/*
 * Maps the native integer codes for geo model kinds to enum constants and back. fromValue scans
 * the constants in order, so 1 gives SCENE, and any code without a constant, such as 2, throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreGeoModelType {
    MAP(0),

    SCENE(1);

    private final int mValue;

    CoreGeoModelType(int value) {
        this.mValue = value;
    }

    public static CoreGeoModelType fromValue(int value) {
        CoreGeoModelType result, match = null;
        for (CoreGeoModelType type : values()) {
            if (value == type.mValue) {
                match = type;
                break;
            }
        }
        result = match;
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoModelType.values()");
        return result;
    }

    public int getValue() {
        return this.mValue;
    }
}
