/*
 * Converts native geometric effect type codes to enum constants by a linear scan. fromValue(0)
 * gives DASHGEOMETRICEFFECT and fromValue(-1) gives UNKNOWN, while any other code, such as 1,
 * throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreGeometricEffectType {
    UNKNOWN(-1),

    DASHGEOMETRICEFFECT(0);

    private final int mValue;

    CoreGeometricEffectType(int value) {
        this.mValue = value;
    }

    public static CoreGeometricEffectType fromValue(int value) {
        CoreGeometricEffectType result, match = null;
        for (CoreGeometricEffectType type : values()) {
            if (value == type.mValue) {
                match = type;
                break;
            }
        }
        result = match;
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometricEffectType.values()");
        return result;
    }

    public int getValue() {
        return this.mValue;
    }
}
