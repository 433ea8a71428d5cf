/*
 * Maps each satellite-system constant to its integer code for native calls, and maps codes back to
 * constants.
 */
package com.sytenix.internal.jni;

public enum CoreNMEAGNSSSystem {
    UNKNOWN(0),
    GPS(1),
    GLONASS(2),
    GALILEO(3),
    BDS(4),
    QZSS(5),
    NAVIC(6);

    private final int mValue;

    private CoreNMEAGNSSSystem(int value) { mValue = value; }

    public int getValue() { return mValue; }

    /**
     * UNKNOWN is an ordinary constant with code 0, not a fallback, so fromValue(7) throws instead
     * of returning UNKNOWN.
     */
    public static CoreNMEAGNSSSystem fromValue(int value) {
        for (CoreNMEAGNSSSystem item : CoreNMEAGNSSSystem.values()) {
            if (value == item.getValue()) return item;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAGNSSSystem.values()");
    }
}
