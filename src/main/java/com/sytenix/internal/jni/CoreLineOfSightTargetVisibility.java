package com.sytenix.internal.jni;

/**
 * Defines the target visibility of a line of sight analysis.
 */
public enum CoreLineOfSightTargetVisibility {
    /** Line of sight between observer and target is not obstructed. */
    VISIBLE(0),
    /** Line of sight between observer and target is obstructed. */
    OBSTRUCTED(1),
    /** Visibility is unknown. */
    UNKNOWN(2);

    /**
     * Code for each constant. UNKNOWN is 2, not 0, so a zero code decodes to VISIBLE.
     */
    private final int mValue;

    CoreLineOfSightTargetVisibility(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Scans values() for a matching code. Codes outside 0 to 2 throw
     * UnsupportedOperationException, so callers get neither null nor an UNKNOWN fallback.
     */
    public static CoreLineOfSightTargetVisibility fromValue(int value) {
        CoreLineOfSightTargetVisibility toReturn = null;
        for (CoreLineOfSightTargetVisibility item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLineOfSightTargetVisibility.values()");
        }

        return toReturn;
    }
}
