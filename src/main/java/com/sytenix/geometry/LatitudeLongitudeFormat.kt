package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLatitudeLongitudeFormat

/**
 * Represents latitude and longitude format by which the coordinates are expressed.
 */
public sealed class LatitudeLongitudeFormat(internal val coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat) {

    /**
     * Represent latitude and longitude in decimal degrees.
     */
    public object DecimalDegrees: LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DECIMALDEGREES)

    /**
     * Represent latitude and longitude in degrees and decimal minutes.
     */
    public object DegreesDecimalMinutes: LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES)

    /**
     * Represent latitude and longitude in degrees, minutes, and seconds.
     */
    public object DegreesMinutesSeconds: LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS)

    internal object Factory {

        /**
         * Returns the shared singleton for each core value, so results can be compared by
         * identity. The when has no else branch, so every core value needs a case here.
         */
        fun convertToPublic(coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat): LatitudeLongitudeFormat {
            return when (coreLatitudeLongitudeFormat) {
                CoreLatitudeLongitudeFormat.DECIMALDEGREES -> DecimalDegrees
                CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES -> DegreesDecimalMinutes
                CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS -> DegreesMinutesSeconds
            }
        }
    }
}
