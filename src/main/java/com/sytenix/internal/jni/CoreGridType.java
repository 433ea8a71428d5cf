package com.sytenix.internal.jni;

/**
 * Grid types known to the native core.
 */
public enum CoreGridType {

    /**
     * fromValue maps -1 to this constant. Any other value with no constant throws instead of
     * falling back to UNKNOWN.
     */
    UNKNOWN(-1),

    /**
     * Latitude/longitude grid.
     */
    LATITUDELONGITUDEGRID(0),

    /**
     * UTM grid.
     */
    UTMGRID(1),

    /**
     * MGRS grid.
     */
    MGRSGRID(2),

    /**
     * USNG grid.
     */
    USNGGRID(3),
    ;

    /**
     * Gets the enum value from value
     */
    public static CoreGridType fromValue(int value) {
        CoreGridType newEnum = null;
        // Lookup compares getValue(), not ordinal(), so constants can be reordered but the numbers
        // must not change.
        for (CoreGridType tmp : CoreGridType.values()) {
            if (value == tmp.getValue()) {
                newEnum = tmp;
                break;
            }
        }
        if (newEnum == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreGridType.values()");
        }
        return newEnum;
    }

    /**
     * Gets the value
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;
    private CoreGridType(int value) {
        mValue = value;
    }
}
