/*
 * Mirrors the two core label formats as singleton sealed subclasses, each keeping its core value
 * so a setter can pass it down, while Factory.convertToPublic maps a core value back to the
 * matching object.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLatitudeLongitudeGridLabelFormat

/**
 * The latitude and longitude formats [LatitudeLongitudeGrid].
 */
public sealed class LatitudeLongitudeGridLabelFormat(
    internal val coreLatitudeLongitudeGridLabelFormat: CoreLatitudeLongitudeGridLabelFormat
) {
    /**
     * Decimal degrees.
     */
    public object DecimalDegrees :
        LatitudeLongitudeGridLabelFormat(CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES)

    /**
     * Degrees, minutes, and seconds.
     */
    public object DegreesMinutesSeconds :
        LatitudeLongitudeGridLabelFormat(CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS)

    /**
     * Converts [CoreLatitudeLongitudeGridLabelFormat] values to [LatitudeLongitudeGridLabelFormat] values.
     */
    internal object Factory {
        fun convertToPublic(
            coreLatitudeLongitudeGridLabelFormat: CoreLatitudeLongitudeGridLabelFormat
        ): LatitudeLongitudeGridLabelFormat {
            // With no else branch, this when must cover every core value, so each read returns one
            // of the two singletons, which can be compared by identity.
            return when (coreLatitudeLongitudeGridLabelFormat) {
                CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES -> DecimalDegrees
                CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS -> DegreesMinutesSeconds
            }
        }
    }
}
