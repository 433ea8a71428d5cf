/*
 * Maps the integer license level codes 0 to 4 to named constants, and fromValue throws
 * UnsupportedOperationException for any other value.
 */
package com.sytenix.internal.jni;

public enum CoreLicenseLevel {
    DEVELOPER(0),
    LITE(1),
    BASIC(2),
    STANDARD(3),
    ADVANCED(4);

    private final int mValue;

    /**
     * The scan stops at the first match. For example, fromValue(2) returns BASIC, while
     * fromValue(5) or fromValue(-1) throws instead of returning null.
     */
    public static com.sytenix.internal.jni.CoreLicenseLevel fromValue(int value) {
        com.sytenix.internal.jni.CoreLicenseLevel returnValue = null;
        for (com.sytenix.internal.jni.CoreLicenseLevel candidate: com.sytenix.internal.jni.CoreLicenseLevel.values()) {
            if (value == candidate.getValue()) {
                returnValue = candidate;
                break;
            }
        }
        if (returnValue == null) {
            throw new java.lang.UnsupportedOperationException(androidx.activity.i_2.f("Value ", value, " not found in CoreLicenseLevel.values()"));
        } else {
            return returnValue;
        }
    }

    public int getValue() {
        return mValue;
    }

    CoreLicenseLevel(int value) {
        mValue = value;
    }
}
