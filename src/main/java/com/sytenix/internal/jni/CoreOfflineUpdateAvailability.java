/*
 * Maps each update-availability state to its integer code for native calls, and maps codes back to
 * constants.
 */
package com.sytenix.internal.jni;

public enum CoreOfflineUpdateAvailability {
    INDETERMINATE(-1),
    AVAILABLE(0),
    NONE(1);

    private final int mValue;

    private CoreOfflineUpdateAvailability(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * INDETERMINATE has code -1 and NONE has code 1; fromValue(1) returns NONE, and fromValue(2)
     * throws UnsupportedOperationException.
     */
    public static CoreOfflineUpdateAvailability fromValue(int value) {
        for (CoreOfflineUpdateAvailability item : CoreOfflineUpdateAvailability.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineUpdateAvailability.values()");
    }
}
