/*
 * Maps the two line marker styles to the native codes 0 and 1.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolMarkerStyle {
    // Do not draw any marker
    NONE(0),
    // Draw an arrow marker
    ARROW(1),;

    private final int mValue;

    CoreSimpleLineSymbolMarkerStyle(int value) {
        mValue = value;
    }

    /**
     * Scans values() for a match, so fromValue(1) gives ARROW; any code other than 0 or 1 throws
     * UnsupportedOperationException.
     */
    public static CoreSimpleLineSymbolMarkerStyle fromValue(int value) {
        CoreSimpleLineSymbolMarkerStyle _enum = null;
        for (CoreSimpleLineSymbolMarkerStyle v : CoreSimpleLineSymbolMarkerStyle.values()) {
            if (value == v.getValue()) {
                _enum = v;
                break;
            }
        }

        if (_enum == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerStyle.values()");
        }

        return _enum;
    }

    public int getValue() {
        return mValue;
    }
}
