/*
 * Maps the two native session type codes to constants: getValue gives the code, and fromValue
 * scans values() to find the constant again.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native feature service session type enumeration; only getValue crosses JNI.
 */
public enum CoreFeatureServiceSessionType {
    TRANSIENT(0),
    PERSISTENT(1);

    private final int mValue;

    CoreFeatureServiceSessionType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureServiceSessionType fromValue(int value) {
        for (CoreFeatureServiceSessionType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // A code other than 0 or 1, for example 2, throws here.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureServiceSessionType.values()");
    }
}
