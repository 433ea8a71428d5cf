/*
 * Gives the core linear-unit values a public form: each nested object wraps one
 * CoreGeoprocessingLinearUnits constant, passed to the sealed base and kept in an internal field
 * that GeoprocessingLinearUnit's constructor and unit setter hand back to the core. The internal
 * Factory runs the other way, turning a core constant into its matching object. Because each
 * object is a singleton, a round trip through both directions yields the same instance, so values
 * compare by identity.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingLinearUnits

/**
 * Represents the available units used in geoprocessing linear units.
 */
@Suppress("unused")
public sealed class GeoprocessingLinearUnits(internal val coreGeoprocessingLinearUnits: CoreGeoprocessingLinearUnits) {

    /**
     * Centimeter linear unit.
     */
    public object Centimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.CENTIMETER)

    /**
     * Decimeter linear unit.
     */
    public object Decimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.DECIMETER)

    /**
     * Kilometer linear unit.
     */
    public object Kilometer : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.KILOMETER)

    /**
     * Meter linear unit.
     */
    public object Meter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.METER)

    /**
     * Millimeter linear unit.
     */
    public object Millimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.MILLIMETER)

    /**
     * Point linear unit.
     */
    public object Point : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.POINT)

    /**
     * U.S. nautical mile linear unit.
     */
    public object UsNauticalMile : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USNAUTICALMILE)

    /**
     * U.S. survey foot linear unit.
     */
    public object UsSurveyFoot : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYFOOT)

    /**
     * U.S. survey inch linear unit.
     */
    public object UsSurveyInch : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYINCH)

    /**
     * U.S. survey mile linear unit.
     */
    public object UsSurveyMile : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYMILE)

    /**
     * U.S. survey yard linear unit.
     */
    public object UsSurveyYard : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYYARD)

    internal object Factory {
        /**
         * Maps each core constant to its singleton, and GeoprocessingLinearUnit's unit getter
         * calls this on every read, so repeated reads return the same object.
         */
        fun convertToPublic(coreGeoprocessingLinearUnits: CoreGeoprocessingLinearUnits): GeoprocessingLinearUnits {
            // Used as an expression without an else branch, this when must cover every
            // CoreGeoprocessingLinearUnits constant, so a constant added to the core type stops
            // compilation until it gets a branch here.
            return when (coreGeoprocessingLinearUnits) {
                CoreGeoprocessingLinearUnits.CENTIMETER -> Centimeter
                CoreGeoprocessingLinearUnits.DECIMETER -> Decimeter
                CoreGeoprocessingLinearUnits.KILOMETER -> Kilometer
                CoreGeoprocessingLinearUnits.METER -> Meter
                CoreGeoprocessingLinearUnits.MILLIMETER -> Millimeter
                CoreGeoprocessingLinearUnits.POINT -> Point
                CoreGeoprocessingLinearUnits.USNAUTICALMILE -> UsNauticalMile
                CoreGeoprocessingLinearUnits.USSURVEYFOOT -> UsSurveyFoot
                CoreGeoprocessingLinearUnits.USSURVEYINCH -> UsSurveyInch
                CoreGeoprocessingLinearUnits.USSURVEYMILE -> UsSurveyMile
                CoreGeoprocessingLinearUnits.USSURVEYYARD -> UsSurveyYard
                // UNKNOWN has no public object, so it fails with IllegalArgumentException, which
                // reaches callers of the unit getter.
                CoreGeoprocessingLinearUnits.UNKNOWN -> throw IllegalArgumentException("Could not convert internal GeoprocessingLinearUnits value to public type.")
            }
        }
    }
}
