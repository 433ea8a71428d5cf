/*
 * Maps native rendering mode codes to constants: getValue gives a constant's code, and fromValue
 * scans values() for the constant with a given code.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native feature rendering mode enumeration; only getValue crosses JNI.
 */
public enum CoreFeatureRenderingMode {
    AUTOMATIC(0),
    STATIC(1),
    DYNAMIC(2);

    private final int mValue;

    CoreFeatureRenderingMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureRenderingMode fromValue(int value) {
        for (CoreFeatureRenderingMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // Reached only when no constant carries the code, for example 3, so callers never get null
        // back.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRenderingMode.values()");
    }
}
