/*
 * Maps the native feature object type codes 0, 1 and 2 to enum constants, with fromValue searching
 * back from a code.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native feature object type enumeration; only getValue crosses JNI.
 */
public enum CoreFeatureObjectType {
    UNKNOWN(0),
    ARCGISFEATURE(1),
    FEATURE(2);

    private final int mValue;

    CoreFeatureObjectType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureObjectType fromValue(int value) {
        for (CoreFeatureObjectType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // An unmatched code, for example 3, throws instead of falling back to UNKNOWN.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureObjectType.values()");
    }
}
