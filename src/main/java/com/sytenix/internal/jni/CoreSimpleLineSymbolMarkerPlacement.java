/*
 * Maps where markers are placed on a line to the native codes 0 to 2, converting with getValue and
 * fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolMarkerPlacement {
    // Begin point of line
    BEGIN(0),
    // End point of line
    END(1),
    // Begin and end points of line
    BEGINANDEND(2),;

    private final int mValue;

    CoreSimpleLineSymbolMarkerPlacement(int value) {
        mValue = value;
    }

    /**
     * BEGINANDEND has its own code 2 rather than combining 0 and 1; any code other than 0, 1 or 2
     * throws UnsupportedOperationException.
     */
    public static CoreSimpleLineSymbolMarkerPlacement fromValue(int value) {
        CoreSimpleLineSymbolMarkerPlacement _enum = null;
        for (CoreSimpleLineSymbolMarkerPlacement v : CoreSimpleLineSymbolMarkerPlacement.values()) {
            if (value == v.getValue()) {
                _enum = v;
                break;
            }
        }

        if (_enum == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerPlacement.values()");
        }

        return _enum;
    }

    public int getValue() {
        return mValue;
    }
}
