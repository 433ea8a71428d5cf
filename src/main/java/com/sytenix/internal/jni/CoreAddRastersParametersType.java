/*
 * Maps the AddRastersParameters kinds to fixed integer codes and back: getValue gives a constant's
 * code, and fromValue finds the constant for a code.
 */
package com.sytenix.internal.jni;

/**
 * Types of subclasses of AddRastersParameters.
 */
public enum CoreAddRastersParametersType
{
    ADDRASTERSPARAMETERS(0),
    /**
     * The subclass is a FrameCameraAddRastersParameters object.
     */
    FRAMECAMERAADDRASTERSPARAMETERS(1);

    CoreAddRastersParametersType(int value) {
        mValue = value;
    }

    /**
     * Scans values() in order. For example, 1 yields FRAMECAMERAADDRASTERSPARAMETERS, while an
     * unknown code such as 2 throws UnsupportedOperationException instead of returning null.
     */
    public static CoreAddRastersParametersType fromValue(int value) {
        CoreAddRastersParametersType result = null;
        for (CoreAddRastersParametersType item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAddRastersParametersType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
