package com.sytenix.internal.jni;

/**
 * An enumeration of the different types of analyses.
 */
public enum CoreAnalysisType
{
    /**
     * An unknown analysis type.
     */
    UNKNOWN(-1),
    /**
     * A viewshed from a location.
     */
    LOCATIONVIEWSHED(1),
    /**
     * A line of sight from a location.
     */
    LOCATIONLINEOFSIGHT(2),
    /**
     * A viewshed from a geo element.
     */
    GEOELEMENTVIEWSHED(3),
    /**
     * A line of sight from a geo element.
     */
    GEOELEMENTLINEOFSIGHT(4),
    /**
     * A location distance measurement.
     */
    LOCATIONDISTANCEMEASUREMENT(5);

    CoreAnalysisType(int value) {
        mValue = value;
    }

    /**
     * No constant has value 0, so fromValue(0) throws. UNKNOWN is returned only for -1. Any value
     * outside -1 and 1..5 throws UnsupportedOperationException.
     */
    public static CoreAnalysisType fromValue(int value) {
        CoreAnalysisType result = null;
        for (CoreAnalysisType item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAnalysisType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
