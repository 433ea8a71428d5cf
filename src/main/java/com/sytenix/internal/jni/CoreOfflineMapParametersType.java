/*
 * Maps each offline-map parameter type to its integer code; CoreOfflineMapParametersKey.getType
 * decodes native results through fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreOfflineMapParametersType {
    UNKNOWN(-1),
    GENERATEGEODATABASE(0),
    EXPORTVECTORTILES(1),
    EXPORTTILECACHE(2);

    private final int mValue;

    private CoreOfflineMapParametersType(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * The codes run from -1 to 2, so fromValue(1) returns EXPORTVECTORTILES, and fromValue(3)
     * throws UnsupportedOperationException instead of returning UNKNOWN.
     */
    public static CoreOfflineMapParametersType fromValue(int value) {
        for (CoreOfflineMapParametersType item : CoreOfflineMapParametersType.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineMapParametersType.values()");
    }
}
