package com.sytenix.internal.jni;

/**
 * The mosaic method determines the order of the images used in the mosaic.
 */
public enum CoreMosaicMethod {
    /** None of the predefined mosaic methods. */
    NONE(0),
    /** Images are ordered based on the distance from the center. */
    CENTER(1),
    /** Images are ordered based on the distance from the northwest corner. */
    NORTHWEST(2),
    /** Images are ordered based on their distance to the nadir. */
    NADIR(3),
    /** Images are ordered based on their distance from a viewpoint. */
    VIEWPOINT(4),
    /** Images are ordered on an attribute field. */
    ATTRIBUTE(5),
    /** Images are ordered with a locked raster. */
    LOCKRASTER(6),
    /** Images are ordered based on seamlines. */
    SEAMLINE(7);

    /**
     * Code for each method, 0 to 7. NONE is 0, so a zero code decodes to no predefined method.
     */
    private final int mValue;

    CoreMosaicMethod(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Finds the method by code rather than ordinal, although the two coincide here. Codes outside
     * 0 to 7 throw UnsupportedOperationException rather than defaulting to NONE.
     */
    public static CoreMosaicMethod fromValue(int value) {
        CoreMosaicMethod toReturn = null;
        for (CoreMosaicMethod item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicMethod.values()");
        }

        return toReturn;
    }
}
