/*
 * Maps sensor kinds to and from the int codes 0 to 6.
 */
package com.sytenix.internal.jni;

/**
 * Enum class for Sensor Types.
 */
public enum CoreSensorType {
    /**
     * GPS sensor.
     */
    GPS(0),

    /**
     * iBeacon sensor.
     */
    IBEACON(1),

    /**
     * Magnetometer sensor.
     */
    MAGNETOMETER(2),

    /**
     * Accelerometer sensor.
     */
    ACCELEROMETER(3),

    /**
     * Gyroscope sensor.
     */
    GYROSCOPE(4),

    /**
     * Wi-Fi sensor.
     */
    WIFI(5),

    /**
     * Apple IPS sensor.
     */
    APPLEIPS(6);

    private final int mValue;

    CoreSensorType(int value) {
        mValue = value;
    }

    /**
     * Returns the stored code, which fromValue turns back into the same constant for every
     * constant.
     */
    public int getValue() {
        return mValue;
    }

    /**
     * The loop checks constants in declaration order, so fromValue(5) returns WIFI on the sixth
     * comparison. -1 skips the loop and 7 matches nothing, and both throw
     * UnsupportedOperationException.
     */
    public static CoreSensorType fromValue(int value) {
        CoreSensorType result = null;

        if(value >= 0) {
            for(CoreSensorType enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                    " not found in CoreSensorType.values()");
        }

        return result;
    }
}
