package com.sytenix.internal.jni;

/**
 * Defines the visibility of a location (latitude, longitude, and height triplet) within a scene view.
 */
public enum CoreSceneLocationVisibility {
    /**
     * Location is visible.
     */
    VISIBLE(0),

    /**
     * Location is clipped by the base surface.
     */
    HIDDENBYBASESURFACE(1),

    /**
     * Location is clipped by the Earth.
     */
    HIDDENBYEARTH(2),

    /**
     * Location is clipped by elevation.
     */
    HIDDENBYELEVATION(3),

    /**
     * Location is not visible on the screen.
     */
    NOTONSCREEN(4);

    /**
     * Numeric code of the constant. fromValue matches on this code, not on the ordinal.
     */
    private final int mValue;

    CoreSceneLocationVisibility(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Negative values are rejected before the search. For example, 4 gives NOTONSCREEN, while 5 or
     * -1 throws UnsupportedOperationException; null is never returned.
     */
    public static CoreSceneLocationVisibility fromValue(int value) {
        CoreSceneLocationVisibility result = null;

        if(value >= 0) {
            for(CoreSceneLocationVisibility enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                                                    " not found in CoreSceneLocationVisibility.values()");
        }

        return result;
    }
}
