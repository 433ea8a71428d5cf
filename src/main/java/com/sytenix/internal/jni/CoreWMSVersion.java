/*
 * Maps the three WMS versions to the integer codes exchanged with native code, with fromValue
 * converting a code back into a constant.
 */
package com.sytenix.internal.jni;

public enum CoreWMSVersion {
    V110(110),
    V111(111),
    V130(130);

    private final int mValue;

    CoreWMSVersion(int value) {
        this.mValue = value;
    }

    /**
     * Scans every constant. An unknown code, for example 120, throws UnsupportedOperationException
     * instead of returning null.
     */
    public static CoreWMSVersion fromValue(int value) {
        CoreWMSVersion returnVal = null;
        for (CoreWMSVersion e : values()) {
            if (value == e.mValue) {
                returnVal = e;
                break;
            }
        }
        if (returnVal != null)
            return returnVal;
        else
            throw new UnsupportedOperationException("Value " + value + " not found in CoreWMSVersion.values()");
    }

    public int getValue() { return mValue; }
}
