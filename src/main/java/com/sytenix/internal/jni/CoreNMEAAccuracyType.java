/*
 * Maps each accuracy-type constant to the integer code exchanged with native code, and maps codes
 * back to constants.
 */
package com.sytenix.internal.jni;

public enum CoreNMEAAccuracyType {
    GST(0),
    GSA(1),
    GGA(2);

    private final int mValue;

    private CoreNMEAAccuracyType(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * Searches values() one by one, so fromValue(2) returns GGA, and any other code, such as 3,
     * throws UnsupportedOperationException.
     */
    public static CoreNMEAAccuracyType fromValue(int value) {
        for (CoreNMEAAccuracyType item : CoreNMEAAccuracyType.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAAccuracyType.values()");
    }
}
