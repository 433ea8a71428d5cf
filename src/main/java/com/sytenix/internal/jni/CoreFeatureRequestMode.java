/*
 * Maps native request mode codes 0 to 3 to constants: getValue gives the code sent to native code,
 * and fromValue scans values() to go back.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native feature request mode enumeration; only getValue crosses JNI.
 */
public enum CoreFeatureRequestMode {
    UNDEFINED(0),
    ONINTERACTIONCACHE(1),
    ONINTERACTIONNOCACHE(2),
    MANUALCACHE(3);

    private final int mValue;

    CoreFeatureRequestMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureRequestMode fromValue(int value) {
        for (CoreFeatureRequestMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // Any code outside 0 to 3, such as -1, ends here instead of yielding null.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRequestMode.values()");
    }
}
