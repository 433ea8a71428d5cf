package com.sytenix.internal.jni;

/**
 * Specifies the type of license that was applied to the app.
 */
public enum CoreLicenseType {
    /** Developer license type. */
    DEVELOPER(0),
    /** Named User license type. */
    NAMEDUSER(1),
    /** License key license type. */
    LICENSEKEY(2);

    /**
     * Code carried by each constant. It equals the ordinal here, but lookups compare codes only.
     */
    private final int mValue;

    CoreLicenseType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns the constant whose code equals value. Any other value, such as 3, throws
     * UnsupportedOperationException, so the result is never null.
     */
    public static CoreLicenseType fromValue(int value) {
        CoreLicenseType toReturn = null;
        for (CoreLicenseType item : values()) {
            if (value == item.getValue()) {
                toReturn = item;
                break;
            }
        }

        if (toReturn == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseType.values()");
        }

        return toReturn;
    }
}
