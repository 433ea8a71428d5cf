package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreRouteTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * This class provides metadata about the route task, such as the network being used and the values
 * supported by the service. For example, the [supportedLanguages] property returns a list of
 * languages that the service supports.
 */
public class RouteTaskInfo internal constructor(
    internal val coreRouteTaskInfo: CoreRouteTaskInfo
) {
    /**
     * The names of the accumulate attributes.
     */
    public val accumulateAttributeNames: List<String>
        get() = coreRouteTaskInfo.accumulateAttributeNames.convertToPublic()

    /**
     * Filled on the first read of costAttributes. Later reads return that same wrapper instead of
     * converting the core dictionary again.
     */
    private var _costAttributes: MutableDictionaryImpl<String, CostAttribute>? = null

    /**
     * Dictionary of cost attributes for current network dataset.
     */
    public val costAttributes: Map<String, CostAttribute>
        get() = _costAttributes ?: coreRouteTaskInfo.costAttributes.convertToPublic<String, CostAttribute>().also {
            _costAttributes = it
        }

    /**
     * Gets the name of the default travel mode.
     */
    public val defaultTravelModeName: String
        get() = coreRouteTaskInfo.defaultTravelModeName

    /**
     * The distance units used when directions are generated.
     */
    public val directionsDistanceUnits: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreRouteTaskInfo.directionsDistanceUnits)

    /**
     * Gets the language used when directions are generated.
     */
    public val directionsLanguage: String
        get() = coreRouteTaskInfo.directionsLanguage

    /**
     * Gets the style of the directions.
     */
    public val directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreRouteTaskInfo.directionsStyle)

    /**
     * Directions that are supported and can be requested from this service.
     */
    public val directionsSupport: NetworkDirectionsSupport
        get() = NetworkDirectionsSupport.Factory.convertToPublic(coreRouteTaskInfo.directionsSupport)

    /**
     * Gets whether the best sequence of stops is found.
     */
    public val findBestSequence: Boolean
        get() = coreRouteTaskInfo.findBestSequence

    /**
     * Gets the maximum distance used for locating stops.
     */
    public val maxLocatingDistance: Double
        get() = coreRouteTaskInfo.maxLocatingDistance

    /**
     * Gets the name of the network dataset this service uses.
     */
    public val networkName: String
        get() = coreRouteTaskInfo.networkName

    /**
     * Only a non-null result is kept. If the core has no spatial reference, every read asks the
     * core again.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * Gets the output spatial reference of this service.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference ?: SpatialReference.Factory.convertToPublic(coreRouteTaskInfo.outputSpatialReference).also {
            _outputSpatialReference = it
        }

    /**
     * Gets the value indicating whether the first stop must be visited first.
     */
    public val preserveFirstStop: Boolean
        get() = coreRouteTaskInfo.preserveFirstStop

    /**
     * Gets the value indicating whether the last stop must be visited last.
     */
    public val preserveLastStop: Boolean
        get() = coreRouteTaskInfo.preserveLastStop

    private var _restrictionAttributes: MutableDictionaryImpl<String, RestrictionAttribute>? = null

    /**
     * Dictionary of restriction attributes for current network dataset.
     */
    public val restrictionAttributes: Map<String, RestrictionAttribute>
        get() = _restrictionAttributes ?: coreRouteTaskInfo.restrictionAttributes.convertToPublic<String, RestrictionAttribute>().also {
            _restrictionAttributes = it
        }

    /**
     * Gets the type of the route shape.
     */
    public val routeShapeType: RouteShapeType
        get() = RouteShapeType.Factory.convertToPublic(coreRouteTaskInfo.routeShapeType)

    /**
     * Like _outputSpatialReference, this only holds a non-null Instant. A missing start time is
     * looked up again on each read.
     */
    private var _startTime: Instant? = null

    /**
     * Gets the start time, or null if there is none.
     */
    public val startTime: Instant?
        get() = _startTime ?: coreRouteTaskInfo.startTime?.instant.also {
            // The safe call leaves the value null when the core has no start time, so nothing is
            // cached in that case.
            _startTime = it
        }

    /**
     * Gets the list of languages supported by this service for turn-by-turn directions.
     */
    public val supportedLanguages: List<String>
        get() = coreRouteTaskInfo.supportedLanguages.convertToPublic()

    /**
     * Gets the restriction usage parameter values supported by this service.
     */
    public val supportedRestrictionUsageParameterValues: List<String>
        get() = coreRouteTaskInfo.supportedRestrictionUsageParameterValues.convertToPublic()

    /**
     * Gets whether rerouting is supported.
     */
    public val supportsRerouting: Boolean
        get() = coreRouteTaskInfo.supportsRerouting

    /**
     * Gets the list of travel modes supported by this service.
     */
    public val travelModes: List<TravelMode>
        get() = coreRouteTaskInfo.travelModes.convertToPublic()

    /**
     * Wraps a CoreRouteTaskInfo in a RouteTaskInfo through the internal constructor. The list
     * properties above are not cached; each read converts the core list again.
     */
    internal object Factory : WrappingFactory<CoreRouteTaskInfo, RouteTaskInfo>(::RouteTaskInfo)

}
