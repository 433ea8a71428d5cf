package com.sytenix.internal.jni;

/**
 * Defines when an authentication challenge can take place during requests to ArcGIS.
 */
public enum CoreArcGISAuthenticationMode
{
    /**
     * An authentication challenge for ArcGIS may take place at any time.
     */
    ALLOWED(0),
    /**
     * A token is always required for all ArcGIS connections.
     */
    REQUIRED(1),
    /**
     * ArcGIS authentication is handled externally. An authentication challenge will not take place.
     */
    FORBIDDEN(2);

    CoreArcGISAuthenticationMode(int value) {
        mValue = value;
    }

    /**
     * Only 0, 1 and 2 resolve. Any other value, including negatives, throws
     * UnsupportedOperationException, so callers cannot receive null or a default mode.
     */
    public static CoreArcGISAuthenticationMode fromValue(int value) {
        CoreArcGISAuthenticationMode result = null;
        for (CoreArcGISAuthenticationMode item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISAuthenticationMode.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
