package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreClosestFacilityTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Contains information that define the standards and settings of a
 * [ClosestFacilityTask].
 */
public class ClosestFacilityTaskInfo internal constructor(
    internal val coreClosestFacilityTaskInfo: CoreClosestFacilityTaskInfo
) {

    /**
     * Contains a list of cost attributes that can be accumulated as part of the
     * generation of the result routes.
     */
    public val accumulateAttributeNames: List<String>
        get() = coreClosestFacilityTaskInfo.accumulateAttributeNames.convertToPublic()

    /**
     * Filled on the first read of costAttributes and kept, so every later read returns the same
     * map instance; the list properties, by contrast, convert anew on each read.
     */
    private lateinit var _costAttributes: MutableDictionaryImpl<String, CostAttribute>

    /**
     * Contains the cost attributes of this [ClosestFacilityTask] indexed by their name.
     */
    public val costAttributes: Map<String, CostAttribute>
        get() {
            // Reading the lateinit field before this check passes would throw
            // UninitializedPropertyAccessException, so the check must come first.
            if (!::_costAttributes.isInitialized) {
                _costAttributes = coreClosestFacilityTaskInfo.costAttributes.convertToPublic()
            }
            return _costAttributes
        }

    /**
     * Contains the default cutoff impedance for generating routes.
     */
    public val defaultImpedanceCutoff: Double
        get() = coreClosestFacilityTaskInfo.defaultImpedanceCutoff

    /**
     * Contains the default number of facilities to find.
     */
    public val defaultTargetFacilityCount: Int
        get() = coreClosestFacilityTaskInfo.defaultTargetFacilityCount

    /**
     * Contains the default name of the travel mode of the [ClosestFacilityTask].
     */
    public val defaultTravelModeName: String
        get() = coreClosestFacilityTaskInfo.defaultTravelModeName

    /**
     * Contains the unit system in which the directions distance text is generated.
     */
    public val directionsDistanceUnits: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreClosestFacilityTaskInfo.directionsDistanceUnits)

    /**
     * Contains the language code that the directions are generated in.
     */
    public val directionsLanguage: String
        get() = coreClosestFacilityTaskInfo.directionsLanguage

    /**
     * Contains the style in which the directions are generated.
     */
    public val directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreClosestFacilityTaskInfo.directionsStyle)

    /**
     * Contains information about the types of directions that may be returned with
     * the routes.
     */
    public val directionsSupport: NetworkDirectionsSupport
        get() = NetworkDirectionsSupport.Factory.convertToPublic(coreClosestFacilityTaskInfo.directionsSupport)

    /**
     * Contains the maximum distance that inputs are allowed to be located from valid
     * network elements.
     */
    public val maxLocatingDistance: Double
        get() = coreClosestFacilityTaskInfo.maxLocatingDistance

    /**
     * Contains the name of the network dataset.
     */
    public val networkName: String
        get() = coreClosestFacilityTaskInfo.networkName

    /**
     * Caches the converted spatial reference. A null result is stored as null, so when the core
     * has none the conversion runs again on every read instead of being kept.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * Contains the suggested spatial reference for the task's results.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(
                coreClosestFacilityTaskInfo.outputSpatialReference
            ).also { _outputSpatialReference = it }

    /**
     * Same once-only caching as the cost attributes: converted on the first read, then the same
     * map is returned.
     */
    private lateinit var _restrictionAttributes: MutableDictionaryImpl<String, RestrictionAttribute>

    /**
     * Contains the restriction attributes that can be applied as part of the
     * generation of the result routes, indexed by their name.
     */
    public val restrictionAttributes: Map<String, RestrictionAttribute>
        get() {
            if (!::_restrictionAttributes.isInitialized) {
                _restrictionAttributes = coreClosestFacilityTaskInfo.restrictionAttributes.convertToPublic()
            }
            return _restrictionAttributes
        }

    /**
     * Specifies the option used to shape the geometry in each resulting route.
     */
    public val routeShapeType: RouteShapeType
        get() = RouteShapeType.Factory.convertToPublic(coreClosestFacilityTaskInfo.routeShapeType)

    /**
     * Holds the converted start time after the first read. The safe call yields null when the core
     * has no start time, and also then stores that null; since null also means "not yet read",
     * such a task info queries the core on every read.
     */
    private var _startTime: Instant? = null

    /**
     * Contains the default start time of a trip, or null if there is none.
     */
    public val startTime: Instant?
        get() = _startTime
            ?: coreClosestFacilityTaskInfo.startTime?.instant.also { _startTime = it }

    /**
     * Contains the setting for how travel times are calculated from the start time.
     */
    public val startTimeUsage: StartTimeUsage
        get() = StartTimeUsage.Factory.convertToPublic(coreClosestFacilityTaskInfo.startTimeUsage)

    /**
     * Contains the supported language codes.
     */
    public val supportedLanguages: List<String>
        get() = coreClosestFacilityTaskInfo.supportedLanguages.convertToPublic()

    /**
     * Contains a list of supported restriction usage parameter values.
     */
    public val supportedRestrictionUsageParameterValues: List<String>
        get() = coreClosestFacilityTaskInfo
            .supportedRestrictionUsageParameterValues.convertToPublic()

    /**
     * Specifies the direction of travel relative to the facilities.
     */
    public val travelDirection: TravelDirection
        get() = TravelDirection.Factory.convertToPublic(coreClosestFacilityTaskInfo.travelDirection)

    /**
     * The travel modes for the closest facility task.
     */
    public val travelModes: List<TravelMode>
        get() = coreClosestFacilityTaskInfo.travelModes.convertToPublic()

    /**
     * Lets internal code wrap a core object through the internal constructor; code outside the
     * module cannot construct this class directly.
     */
    public object Factory :
        WrappingFactory<CoreClosestFacilityTaskInfo, ClosestFacilityTaskInfo>(
            ::ClosestFacilityTaskInfo
        )
}
