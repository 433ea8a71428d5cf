/*
 * Enumerates two MGRS grid label units keyed by integer codes 0 and 1, converting between each
 * constant and its code.
 */
package com.sytenix.internal.jni;

public enum CoreMGRSGridLabelUnit {
    KILOMETERSMETERS(0),
    METERS(1);

    private final int mValue;

    CoreMGRSGridLabelUnit(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreMGRSGridLabelUnit fromValue(int value) {
        CoreMGRSGridLabelUnit toReturn = null;
        for (CoreMGRSGridLabelUnit item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        // An unlisted code such as 2 or -1 matches no constant, so fromValue throws instead of
        // returning null.
        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSGridLabelUnit.values()");
        }

        return toReturn;
    }
}
