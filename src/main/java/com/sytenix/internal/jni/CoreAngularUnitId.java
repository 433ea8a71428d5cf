package com.sytenix.internal.jni;

/**
 * A list of identifiable angular units of measure.
 */
public enum CoreAngularUnitId
{
    /**
     * The angular units are not one of the specific id types below.
     */
    OTHER(0),
    /**
     * Radians.
     */
    RADIANS(9101),
    /**
     * Degrees.
     */
    DEGREES(9102),
    /**
     * Minutes.
     */
    MINUTES(9103),
    /**
     * Seconds.
     */
    SECONDS(9104),
    /**
     * Grads.
     */
    GRADS(9105);

    CoreAngularUnitId(int value) {
        mValue = value;
    }

    /**
     * Values are unit codes, not ordinals. For example, RADIANS has ordinal 1 but value 9101, so
     * fromValue(1) throws. Only 0 and 9101..9105 resolve.
     */
    public static CoreAngularUnitId fromValue(int value) {
        CoreAngularUnitId result = null;
        for (CoreAngularUnitId item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAngularUnitId.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
