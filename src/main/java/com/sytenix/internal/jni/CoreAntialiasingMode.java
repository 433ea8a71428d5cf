package com.sytenix.internal.jni;

/**
 * Defines the level of antialiasing performed to smooth edges during drawing.
 */
public enum CoreAntialiasingMode
{
    /**
     * No antialiasing will be applied to the image.
     */
    NONE(0),
    /**
     * The fastest antialiasing level.
     */
    FASTEST(1),
    /**
     * A fast antialiasing level.
     */
    FAST(2),
    /**
     * The normal antialiasing level.
     */
    NORMAL(3),
    /**
     * The best antialiasing level.
     */
    BEST(4);

    CoreAntialiasingMode(int value) {
        mValue = value;
    }

    /**
     * Matches on getValue(), not ordinal(), though here they coincide, 0..4. Any value outside
     * that range throws UnsupportedOperationException; null is never returned.
     */
    public static CoreAntialiasingMode fromValue(int value) {
        CoreAntialiasingMode result = null;
        for (CoreAntialiasingMode item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAntialiasingMode.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
