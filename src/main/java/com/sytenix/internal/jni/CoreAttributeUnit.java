/*
 * Converts attribute units, covering lengths, decimal degrees and time spans, to and from the
 * contiguous integer codes 0 to 15, with UNKNOWN at 0.
 */
package com.sytenix.internal.jni;

public enum CoreAttributeUnit {
    UNKNOWN(0),
    INCHES(1),
    FEET(2),
    YARDS(3),
    MILES(4),
    MILLIMETERS(5),
    CENTIMETERS(6),
    DECIMETERS(7),
    METERS(8),
    KILOMETERS(9),
    NAUTICALMILES(10),
    DECIMALDEGREES(11),
    SECONDS(12),
    MINUTES(13),
    HOURS(14),
    DAYS(15);

    private final int mValue;

    /**
     * Linear scan: fromValue(8) returns METERS, while fromValue(16) finds no match and throws; a
     * code of 0 maps to UNKNOWN rather than failing.
     */
    public static CoreAttributeUnit fromValue(int i) {
        CoreAttributeUnit coreAttributeUnit = null;
        for (CoreAttributeUnit candidate : values()) {
            if (i == candidate.mValue) {
                coreAttributeUnit = candidate;
                break;
            }
        }
        if (coreAttributeUnit != null) {
            return coreAttributeUnit;
        }
        throw new UnsupportedOperationException("Value " + i + " not found in CoreAttributeUnit.values()");
    }

    private CoreAttributeUnit(int i) {
        this.mValue = i;
    }

    public int getValue() {
        return this.mValue;
    }
}
