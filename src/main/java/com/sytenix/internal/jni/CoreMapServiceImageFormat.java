package com.sytenix.internal.jni;

/**
 * Indicates the image format to use when requesting images from a map service.
 */
public enum CoreMapServiceImageFormat {
    /** Image format is unknown. */
    UNKNOWN(-1),
    /** Default image format. */
    DEFAULT(0),
    /** PNG image format. */
    PNG(1),
    /** PNG8 image format, an 8-bit PNG format. */
    PNG8(2),
    /** PNG24 image format, a 24-bit PNG format. */
    PNG24(3),
    /** PNG32 image format, a 32-bit PNG format. */
    PNG32(4),
    /** JPG image format. */
    JPG(5),
    /** JPGPNG image format, either JPG or PNG24 depending on the content of the image. */
    JPGPNG(6),
    /** BMP image format. */
    BMP(7),
    /** GIF image format. */
    GIF(8),
    /** TIFF image format. */
    TIFF(9);

    /**
     * UNKNOWN is -1 and DEFAULT is 0, so each code is the ordinal minus one. For example, PNG has
     * ordinal 2 and code 1.
     */
    private final int mValue;

    CoreMapServiceImageFormat(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Decodes by code only. Values outside -1 to 9 throw UnsupportedOperationException and are not
     * mapped to UNKNOWN or DEFAULT.
     */
    public static CoreMapServiceImageFormat fromValue(int value) {
        CoreMapServiceImageFormat toReturn = null;
        for (CoreMapServiceImageFormat item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMapServiceImageFormat.values()");
        }

        return toReturn;
    }
}
