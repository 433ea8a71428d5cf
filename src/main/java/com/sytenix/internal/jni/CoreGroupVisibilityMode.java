package com.sytenix.internal.jni;

/**
 * Visibility modes of a group of layers known to the native core.
 */
public enum CoreGroupVisibilityMode {
    /**
     * Each layer controlled by this group itself determines its own visibility.
     */
    INDEPENDENT(0),
    /**
     * All layers controlled by the group become visible when the group itself is turned visible.
     */
    INHERITED(1),

    /**
     * Changing the visibility of one layer within an exclusive group will cause the visibility for all other layers in the group to be turned off.
     */
    EXCLUSIVE(2),
    ;

    /**
     * Gets the enum value from value
     */
    public static CoreGroupVisibilityMode fromValue(int value) {
        // There is no UNKNOWN constant here. Any value other than 0, 1 or 2 throws
        // UnsupportedOperationException, so the caller gets no null and no default.
        CoreGroupVisibilityMode newEnum = null;
        for (CoreGroupVisibilityMode tmp : CoreGroupVisibilityMode.values()) {
            if (value == tmp.getValue()) {
                newEnum = tmp;
                break;
            }
        }
        if (newEnum == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreGroupVisibilityMode.values()");
        }
        return newEnum;
    }

    /**
     * Gets the value
     */
    public int getValue() {
        return mValue;
    }

    /**
     * This is the number exchanged with native code. fromValue matches on it, so renumbering a
     * constant changes which mode an incoming int selects.
     */
    private final int mValue;
    private CoreGroupVisibilityMode(int value) {
        mValue = value;
    }
}
