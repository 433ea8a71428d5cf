/*
 * Maps each online-only services option to its integer code for native calls, and maps codes back
 * to constants.
 */
package com.sytenix.internal.jni;

public enum CoreOnlineOnlyServicesOption {
    EXCLUDE(0),
    INCLUDE(1),
    USEAUTHOREDSETTINGS(2);

    private final int mValue;

    private CoreOnlineOnlyServicesOption(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * The codes run from 0 to 2; fromValue(2) returns USEAUTHOREDSETTINGS, and -1 throws
     * UnsupportedOperationException.
     */
    public static CoreOnlineOnlyServicesOption fromValue(int value) {
        for (CoreOnlineOnlyServicesOption item : CoreOnlineOnlyServicesOption.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreOnlineOnlyServicesOption.values()");
    }
}
