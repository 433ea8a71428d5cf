package com.sytenix.internal.jni;

/**
 * Indicates whether an application is currently authorized to use SDK functionality.
 */
public enum CoreLicenseStatus {
    /** Unknown or invalid license status. */
    INVALID(0),
    /** The license has expired. */
    EXPIRED(1),
    /** User login required. */
    LOGINREQUIRED(2),
    /** The license is valid. */
    VALID(3);

    /**
     * Integer code for each constant. fromValue finds constants by this code, so codes must stay
     * distinct.
     */
    private final int mValue;

    CoreLicenseStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Searches by code, never by ordinal. An unmatched code such as 4 throws
     * UnsupportedOperationException rather than returning null.
     */
    public static CoreLicenseStatus fromValue(int value) {
        CoreLicenseStatus toReturn = null;
        for (CoreLicenseStatus item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseStatus.values()");
        }

        return toReturn;
    }
}
