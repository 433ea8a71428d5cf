/*
 * Pairs the three feature tiling modes with the integer codes 0 to 2. getValue sends a code out
 * and fromValue maps one back, so fromValue(1) gives DISABLED.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native feature tiling mode enumeration; only getValue crosses JNI.
 */
public enum CoreFeatureTilingMode {
    ENABLEDWHENSUPPORTED(0),
    DISABLED(1),
    ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED(2);

    private final int mValue;

    CoreFeatureTilingMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureTilingMode fromValue(int value) {
        for (CoreFeatureTilingMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // Codes outside 0 to 2 end here with an exception instead of a null result.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTilingMode.values()");
    }
}
