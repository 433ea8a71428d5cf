/*
 * Maps each fix-type constant to the integer code passed to and from native code, and maps codes
 * back to constants.
 */
package com.sytenix.internal.jni;

public enum CoreNMEAFixType {
    INVALID(0),
    STANDARD(1),
    DGPS(2),
    PPS(3),
    RTK(4),
    FRTK(5),
    ESTIMATED(6),
    MANUAL(7),
    SIMULATION(8);

    private final int mValue;

    private CoreNMEAFixType(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * The nine codes run without gaps from 0 to 8, so fromValue(4) returns RTK, while 9 or -1
     * throws UnsupportedOperationException.
     */
    public static CoreNMEAFixType fromValue(int value) {
        for (CoreNMEAFixType item : CoreNMEAFixType.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAFixType.values()");
    }
}
