/*
 * Maps each directions-support state to its integer code for native calls, and maps codes back to
 * constants.
 */
package com.sytenix.internal.jni;

public enum CoreNetworkDirectionsSupport {
    UNKNOWN(-1),
    UNSUPPORTED(0),
    SUPPORTED(1);

    private final int mValue;

    private CoreNetworkDirectionsSupport(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * The codes are -1, 0 and 1, so fromValue(-1) returns UNKNOWN, while a code such as 2 throws
     * UnsupportedOperationException.
     */
    public static CoreNetworkDirectionsSupport fromValue(int value) {
        for (CoreNetworkDirectionsSupport item : CoreNetworkDirectionsSupport.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNetworkDirectionsSupport.values()");
    }
}
