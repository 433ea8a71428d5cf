/*
 * Maps each navigation constraint constant to its integer code for native calls, and maps codes
 * back to constants.
 */
package com.sytenix.internal.jni;

public enum CoreNavigationConstraint {
    NONE(0),
    STAYABOVE(1);

    private final int mValue;

    private CoreNavigationConstraint(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * Only the codes 0 and 1 exist, so fromValue(1) returns STAYABOVE and fromValue(2) throws
     * UnsupportedOperationException.
     */
    public static CoreNavigationConstraint fromValue(int value) {
        for (CoreNavigationConstraint item : CoreNavigationConstraint.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNavigationConstraint.values()");
    }
}
