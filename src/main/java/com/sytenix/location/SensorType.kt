package com.sytenix.location

import com.sytenix.internal.jni.CoreSensorType

/**
 * Describes the various sensor types.
 */
public sealed class SensorType(internal val coreSensorType: CoreSensorType) {

    /**
     * A GPS sensor.
     */
    public object Gps : SensorType(CoreSensorType.GPS)

    /**
     * An iBeacon sensor.
     */
    public object IBeacon : SensorType(CoreSensorType.IBEACON)

    /**
     * A Magnetometer sensor.
     */
    public object Magnetometer : SensorType(CoreSensorType.MAGNETOMETER)

    /**
     * An Accelerometer sensor.
     */
    public object Accelerometer : SensorType(CoreSensorType.ACCELEROMETER)

    /**
     * A Gyroscope sensor.
     */
    public object Gyroscope : SensorType(CoreSensorType.GYROSCOPE)

    /**
     * A Wifi radio.
     */
    public object Wifi : SensorType(CoreSensorType.WIFI)

    /**
     * An Apple indoor positioning service (IPS).
     */
    public object AppleIps : SensorType(CoreSensorType.APPLEIPS)

    /**
     * Maps a core value back to its singleton object, so the same instance is returned every time
     * and can be compared by identity.
     */
    internal object Factory {
        /**
         * The when has no else branch, so a new CoreSensorType value will not compile until it
         * gets a case here.
         */
        fun convertToPublic(coreSensorType: CoreSensorType): SensorType = when (coreSensorType) {
            CoreSensorType.GPS -> Gps
            CoreSensorType.IBEACON -> IBeacon
            CoreSensorType.MAGNETOMETER -> Magnetometer
            CoreSensorType.ACCELEROMETER -> Accelerometer
            CoreSensorType.GYROSCOPE -> Gyroscope
            CoreSensorType.WIFI -> Wifi
            CoreSensorType.APPLEIPS -> AppleIps
        }
    }
}
