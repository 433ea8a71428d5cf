/*
 * Pairs the two fence geotrigger feed accuracy modes with the codes 0 and 1. Scanning values()
 * makes fromValue(1) give USEGEOMETRYWITHACCURACY.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native fence geotrigger feed accuracy mode enumeration; only getValue crosses JNI.
 */
public enum CoreFenceGeotriggerFeedAccuracyMode {
    USEGEOMETRY(0),
    USEGEOMETRYWITHACCURACY(1);

    private final int mValue;

    CoreFenceGeotriggerFeedAccuracyMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFenceGeotriggerFeedAccuracyMode fromValue(int value) {
        for (CoreFenceGeotriggerFeedAccuracyMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // Any code other than 0 or 1 throws UnsupportedOperationException, so an unlisted native
        // code surfaces as an exception rather than null.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceGeotriggerFeedAccuracyMode.values()");
    }
}
