/*
 * Maps service kinds to native integer codes, with -1 for UNKNOWN and 0 to 2 for the feature,
 * image and map kinds.
 */
package com.sytenix.internal.jni;

public enum CoreServiceType {
    // An unknown service type.
    UNKNOWN(-1),
    // A feature service.
    FEATURESERVICE(0),
    // An image service.
    IMAGESERVICE(1),
    // A map service.
    MAPSERVICE(2),;

    private final int mValue;

    CoreServiceType(int value) {
        mValue = value;
    }

    /**
     * fromValue(-1) yields UNKNOWN, but any code outside -1 to 2 still throws
     * UnsupportedOperationException rather than falling back to UNKNOWN.
     */
    public static CoreServiceType fromValue(int value) {
        CoreServiceType _enum = null;
        for (CoreServiceType v : CoreServiceType.values()) {
            if (value == v.getValue()) {
                _enum = v;
                break;
            }
        }

        if (_enum == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceType.values()");
        }

        return _enum;
    }

    public int getValue() {
        return mValue;
    }
}
