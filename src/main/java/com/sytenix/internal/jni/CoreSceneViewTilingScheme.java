/*
 * Maps the two base-surface tiling schemes to and from the int codes 0 and 1.
 */
package com.sytenix.internal.jni;

/**
 * Represents the tiling scheme used for the base surface of a scene.
 */
public enum CoreSceneViewTilingScheme {
    /**
     * Geographic tiling scheme.
     */
    GEOGRAPHIC(0),

    /**
     * Web mercator tiling scheme.
     */
    WEBMERCATOR(1);

    private final int mValue;

    CoreSceneViewTilingScheme(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Linear search over values(): fromValue(1) returns WEBMERCATOR, and a negative code or one
     * above 1 ends in UnsupportedOperationException rather than null.
     */
    public static CoreSceneViewTilingScheme fromValue(int value) {
        CoreSceneViewTilingScheme result = null;

        if(value >= 0) {
            for(CoreSceneViewTilingScheme enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                                                    " not found in CoreSceneViewTilingScheme.values()");
        }

        return result;
    }
}
