/*
 * Maps the two wrap-around modes to the integer codes 0 and 1 used with native code, with
 * fromValue converting a code back into a constant.
 */
package com.sytenix.internal.jni;

public enum CoreWrapAroundMode {
    ENABLEDWHENSUPPORTED(0),
    DISABLED(1);

    private final int mValue;

    CoreWrapAroundMode(int value) {
        this.mValue = value;
    }

    /**
     * Checks the constants in order. Any code other than 0 or 1, for example 2, throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreWrapAroundMode fromValue(int value) {
        CoreWrapAroundMode returnVal = null;
        for (CoreWrapAroundMode e : values()) {
            if (value == e.mValue) {
                returnVal = e;
                break;
            }
        }
        if (returnVal != null)
            return returnVal;
        else
            throw new UnsupportedOperationException("Value " + value + " not found in CoreWrapAroundMode.values()");
    }

    public int getValue() { return mValue; }
}
