package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreRouteParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Most properties and setters pass straight through to the core parameters.
 * outputSpatialReference, startTime and travelMode also keep a local copy, and
 * accumulateAttributeNames keeps its list.
 */
class RouteParameters(
    internal val coreRouteParameters: CoreRouteParameters
) {
    /**
     * Starts from new core parameters holding the core's own defaults.
     */
    constructor() : this(CoreRouteParameters())

    /** Barriers that will prevent traffic from crossing a given point feature. */
    fun setPointBarriers(pointBarriers: Iterable<PointBarrier>) {
        // The elements go into a core vector tagged POINTBARRIER, and the tag has to match the
        // element type passed.
        coreRouteParameters.setPointBarriers(
            pointBarriers.createCoreVector(CoreElementType.POINTBARRIER)
        )
    }

    /**
     * This overload takes the barriers from the rows of featureTable that match queryParameters,
     * not from an in-memory list.
     */
    fun setPointBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreRouteParameters.setPointBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /** Barriers that will prevent traffic from crossing any polygon feature. */
    fun setPolygonBarriers(polygonBarriers: Iterable<PolygonBarrier>) {
        // The vector tag has to match the element type, here POLYGONBARRIER.
        coreRouteParameters.setPolygonBarriers(
            polygonBarriers.createCoreVector(CoreElementType.POLYGONBARRIER)
        )
    }

    fun setPolygonBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreRouteParameters.setPolygonBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /** Barriers that will prevent traffic from traveling along a polyline. */
    fun setPolylineBarriers(lineBarriers: Iterable<PolylineBarrier>) {
        // The vector tag has to match the element type, here POLYLINEBARRIER.
        coreRouteParameters.setPolylineBarriers(
            lineBarriers.createCoreVector(CoreElementType.POLYLINEBARRIER)
        )
    }

    fun setPolylineBarriers(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ) {
        coreRouteParameters.setPolylineBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * The stops for the route.
     */
    fun setStops(stops: Iterable<Stop>) {
        // The input order of the stops shapes the route when findBestSequence is false.
        coreRouteParameters.setStops(stops.createCoreVector(CoreElementType.STOP))
    }

    /**
     * This overload takes the stops from the rows of featureTable that match queryParameters.
     */
    fun setStops(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreRouteParameters.setStopsWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /** Removes all point barriers. */
    fun clearPointBarriers() {
        coreRouteParameters.clearPointBarriers()
    }

    /** Removes all polygon barriers. */
    fun clearPolygonBarriers() {
        coreRouteParameters.clearPolygonBarriers()
    }

    /** Removes all polyline barriers. */
    fun clearPolylineBarriers() {
        coreRouteParameters.clearPolylineBarriers()
    }

    /** Removes all stops. */
    fun clearStops() {
        coreRouteParameters.clearStops()
    }

    /**
     * Attributes to accumulate during a route analysis.
     *
     * The returned list is backed by the core parameters and cached after the first call.
     */
    fun getAccumulateAttributeNames(): List<String> {
        // The list is built once and every later call returns the same instance, so edits made
        // through one reference are seen through all of them.
        if (_accumulateAttributeNames == null) {
            _accumulateAttributeNames =
                coreRouteParameters.accumulateAttributeNames.convertToPublic()
        }
        // Never null here, because the branch above assigns it when it is missing.
        return _accumulateAttributeNames!!
    }

    /**
     * Initialised during construction, so declaring it below the getter that uses it has no
     * effect.
     */
    private var _accumulateAttributeNames: MutableListImpl<String>? = null

    /**
     * The units used to calculate distances for directions elements.
     */
    var directionsDistanceUnits: UnitSystem
        get() {
            return UnitSystem.Factory.convertToPublic(coreRouteParameters.directionsDistanceUnits)
        }
        set(value) {
            coreRouteParameters.directionsDistanceUnits = value.coreUnitSystem
        }

    /**
     * Directions language.
     */
    var directionsLanguage: String
        get() {
            return coreRouteParameters.directionsLanguage
        }
        set(value) {
            coreRouteParameters.directionsLanguage = value
        }

    /**
     * The [DirectionsStyle] used for directions languages.
     *
     */
    var directionsStyle: DirectionsStyle
        get() {
            return DirectionsStyle.Factory.convertToPublic(coreRouteParameters.directionsStyle)
        }
        set(value) {
            coreRouteParameters.directionsStyle = value.coreDirectionsStyle
        }

    /**
     * Specifies whether the stops are reordered to create the optimum route.
     *
     * If false the order of the stops as they are input will create the route.
     */
    var findBestSequence: Boolean
        get() {
            return coreRouteParameters.findBestSequence
        }
        set(value) {
            coreRouteParameters.findBestSequence = value
        }

    private var _outputSpatialReference: SpatialReference? = null

    /**
     * The spatial reference of the geometry output from the route task.
     */
    var outputSpatialReference: SpatialReference?
        get() {
            // A null from the core is not cached, so the core is read again until a non-null value
            // appears or the setter runs.
            if (_outputSpatialReference == null) {
                _outputSpatialReference =
                    SpatialReference.Factory.convertToPublic(coreRouteParameters.outputSpatialReference)
            }
            return _outputSpatialReference
        }
        set(value) {
            // The cache is set to the caller's own object so the getter returns that same
            // instance. Setting null clears the value both here and in the core.
            _outputSpatialReference = value
            coreRouteParameters.outputSpatialReference = value?.coreSpatialReference
        }

    /**
     * Specifies whether the route must begin at the first stop.
     */
    var preserveFirstStop: Boolean
        get() {
            return coreRouteParameters.preserveFirstStop
        }
        set(value) {
            coreRouteParameters.preserveFirstStop = value
        }

    /**
     * Specifies whether the route must end at the last stop.
     */
    var preserveLastStop: Boolean
        get() {
            return coreRouteParameters.preserveLastStop
        }
        set(value) {
            coreRouteParameters.preserveLastStop = value
        }

    /**
     * Specifies whether the route task returns turn-by-turn directions.
     */
    var returnDirections: Boolean
        get() {
            return coreRouteParameters.returnDirections
        }
        set(value) {
            coreRouteParameters.returnDirections = value
        }

    /**
     * Specifies whether route results should include the point barriers.
     *
     * @see RouteResult.pointBarriers
     *
     */
    var returnPointBarriers: Boolean
        get() {
            return coreRouteParameters.returnPointBarriers
        }
        set(value) {
            coreRouteParameters.returnPointBarriers = value
        }

    /**
     * Specifies whether route results should include the polygon barriers.
     *
     * @see RouteResult.polygonBarriers
     *
     */
    var returnPolygonBarriers: Boolean
        get() {
            return coreRouteParameters.returnPolygonBarriers
        }
        set(value) {
            coreRouteParameters.returnPolygonBarriers = value
        }

    /**
     * Get or set whether route results should include the polyline barriers.
     *
     * @see RouteResult.polylineBarriers
     *
     */
    var returnPolylineBarriers: Boolean
        get() {
            return coreRouteParameters.returnPolylineBarriers
        }
        set(value) {
            coreRouteParameters.returnPolylineBarriers = value
        }

    /**
     * Specifies whether the route task returns routes.
     *
     * @see RouteResult.getRoutes()
     *
     */
    var returnRoutes: Boolean
        get() {
            return coreRouteParameters.returnRoutes
        }
        set(value) {
            coreRouteParameters.returnRoutes = value
        }

    /**
     * Specifies whether route results should include the stops.
     */
    var returnStops: Boolean
        get() {
            return coreRouteParameters.returnStops
        }
        set(value) {
            coreRouteParameters.returnStops = value
        }

    /**
     * The shape of a route.
     *
     * It supports parameter values of [RouteShapeType.None], [RouteShapeType.StraightLine]
     * and [RouteShapeType.TrueShapeWithMeasures].
     */
    var routeShapeType: RouteShapeType
        get() {
            // Every core shape type maps to one of the three subtypes, so this conversion cannot
            // fail.
            return RouteShapeType.Factory.convertToPublic(coreRouteParameters.routeShapeType)
        }
        set(value) {
            coreRouteParameters.routeShapeType = value.coreRouteShapeType
        }

    /**
     * Retrieves the SQL WHERE clause for the search source.
     *
     * @param sourceName Layer name or URL.
     *
     * @return The SQL WHERE clause for the supplied search source
     */
    fun getSearchWhereClause(sourceName: String): String {
        return coreRouteParameters.getSearchWhereClause(sourceName)
    }

    /**
     * Sets a where clause for the search source.
     *
     * @param sourceName The name of the search source.
     * @param searchWhereClause The where clause
     */
    fun setSearchWhereClause(sourceName: String, searchWhereClause: String) {
        coreRouteParameters.setSearchWhereClause(sourceName, searchWhereClause)
    }

    private var _startTime: Instant? = null

    /** The time from which the route is computed. */
    var startTime: Instant?
        get() {
            // Same caching as outputSpatialReference: a null start time is looked up again on each
            // read.
            if (_startTime == null) {
                _startTime = coreRouteParameters.startTime?.instant
            }
            return _startTime
        }
        set(value) {
            _startTime = value
            // The Instant is converted to a core date-time, and null clears the start time in the
            // core.
            coreRouteParameters.startTime = value?.getCoreDateTime()
        }

    private var _travelMode: TravelMode? = null
    /** The travel mode for the route task. */
    var travelMode: TravelMode?
        get() {
            if (_travelMode == null) {
                // Cached after the first non-null read, and replaced whenever the setter runs.
                _travelMode = TravelMode.Factory.convertToPublic(coreRouteParameters.travelMode)
            }
            return _travelMode
        }
        set(value) {
            _travelMode = value
            coreRouteParameters.travelMode = value?.coreTravelMode
        }

    /**
     * Creates a deep copy of a [RouteParameters]
     *
     * @return A clone of the [RouteParameters]
     */
    fun clone(): RouteParameters {
        // The clone's caches start empty, so it reads its values from the cloned core parameters.
        // A null from the core clone throws a NullPointerException here.
        return Factory.convertToPublic(coreRouteParameters.clone())!!
    }

    /**
     * Creates RouteParameters around existing core parameters through the primary constructor.
     */
    object Factory : WrappingFactory<CoreRouteParameters, RouteParameters>(::RouteParameters)
}
