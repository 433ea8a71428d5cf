package com.sytenix.internal.jni;

/**
 * Indicates the operation used to handle pixel overlap in the mosaic of images.
 */
public enum CoreMosaicOperation {
    /** The first image on top is used. */
    FIRST(0),
    /** The last image on top is used. */
    LAST(1),
    /** Uses the pixel with the minimum value from all the images. */
    MIN(2),
    /** Uses the pixel with the maximum value from all the images. */
    MAX(3),
    /** Computes the average of all the corresponding overlapping pixels. */
    MEAN(4),
    /** Applies a blend operation along the seamlines in the mosaic result. */
    BLEND(5),
    /** Adds together the pixel values of each overlapping image. */
    SUM(6);

    /**
     * Code for each operation, 0 to 6. FIRST is 0, so a zero code decodes to first image on top.
     */
    private final int mValue;

    CoreMosaicOperation(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Scans values() by code. Values outside 0 to 6 throw UnsupportedOperationException, so an
     * unexpected operation surfaces as an exception, never as null.
     */
    public static CoreMosaicOperation fromValue(int value) {
        CoreMosaicOperation toReturn = null;
        for (CoreMosaicOperation item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicOperation.values()");
        }

        return toReturn;
    }
}
