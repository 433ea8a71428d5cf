package com.sytenix.internal.jni;

/**
 * The position of a scene symbol relative to an anchor point.
 */
public enum CoreSceneSymbolAnchorPosition {
    /**
     * Anchor point is at the top of the scene symbol.
     */
    TOP(0),

    /**
     * Anchor point is at the bottom of the scene symbol.
     */
    BOTTOM(1),

    /**
     * Anchor point is at the center of the scene symbol.
     */
    CENTER(2),

    /**
     * Anchor point is at the origin of the scene symbol.
     */
    ORIGIN(3);

    /**
     * Numeric code of the constant. fromValue matches on this code, not on the ordinal.
     */
    private final int mValue;

    CoreSceneSymbolAnchorPosition(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * This is a linear search over values(). For example, 2 gives CENTER, while 4 or any negative
     * value throws UnsupportedOperationException instead of returning null.
     */
    public static CoreSceneSymbolAnchorPosition fromValue(int value) {
        CoreSceneSymbolAnchorPosition result = null;

        if(value >= 0) {
            for(CoreSceneSymbolAnchorPosition enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                                                    " not found in CoreSceneSymbolAnchorPosition.values()");
        }

        return result;
    }
}
