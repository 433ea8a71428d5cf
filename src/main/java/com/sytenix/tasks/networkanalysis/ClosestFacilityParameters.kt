package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreClosestFacilityParameters
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Contains all parameters including facilities, incidents, and barriers that will be considered for calculating a
 * closest facility route.
 */
public class ClosestFacilityParameters internal constructor(
    internal val coreClosestFacilityParameters: CoreClosestFacilityParameters
) {

    /**
     * Sets facilities by executing a [QueryParameters] based on the geometry of the features in the feature table.
     */
    public fun setFacilities(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setFacilitiesWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Sets incidents by executing a [QueryParameters] based on the geometry of the features in the feature table.
     */
    public fun setIncidents(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setIncidentsWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Sets point barriers by executing a [QueryParameters] based on the geometry of the features in the feature table.
     */
    public fun setPointBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setPointBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Sets polygon barriers by executing a [QueryParameters] based on the geometry of the features in the feature table.
     */
    public fun setPolygonBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setPolygonBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Sets polyline barriers by executing a [QueryParameters] based on the geometry of the features in the feature table.
     */
    public fun setPolylineBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setPolylineBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Set the facilities from a list of [Facility].
     */
    public fun setFacilities(facilities: Iterable<Facility>) {
        // The element type tag tells createCoreVector which core element kind to build. It must
        // match the list's element class, so each list setter pairs its own type: FACILITY,
        // INCIDENT, POINTBARRIER, POLYGONBARRIER or POLYLINEBARRIER.
        coreClosestFacilityParameters.setFacilities(facilities.createCoreVector(CoreElementType.FACILITY))
    }

    /**
     * Set the incidents from a list of [Incident].
     */
    public fun setIncidents(incidents: Iterable<Incident>) {
        coreClosestFacilityParameters.setIncidents(incidents.createCoreVector(CoreElementType.INCIDENT))
    }

    /**
     * Set the point barriers from a list of [PointBarrier].
     */
    public fun setPointBarriers(pointBarriers: Iterable<PointBarrier>) {
        coreClosestFacilityParameters.setPointBarriers(pointBarriers.createCoreVector(CoreElementType.POINTBARRIER))
    }

    /**
     * Set the polygon barriers from a list of [PolygonBarrier].
     */
    public fun setPolygonBarriers(polygonBarriers: Iterable<PolygonBarrier>) {
        coreClosestFacilityParameters.setPolygonBarriers(
            polygonBarriers.createCoreVector(CoreElementType.POLYGONBARRIER)
        )
    }

    /**
     * Set the polyline barriers from a list of [PolylineBarrier].
     */
    public fun setPolylineBarriers(lineBarriers: Iterable<PolylineBarrier>) {
        coreClosestFacilityParameters.setPolylineBarriers(
            lineBarriers.createCoreVector(CoreElementType.POLYLINEBARRIER)
        )
    }

    /**
     * Clears the list of facilities.
     */
    public fun clearFacilities() {
        coreClosestFacilityParameters.clearFacilities()
    }

    /**
     * Clears all of the defined incidents.
     */
    public fun clearIncidents() {
        coreClosestFacilityParameters.clearIncidents()
    }

    /**
     * Clears the list of point barriers.
     */
    public fun clearPointBarriers() {
        coreClosestFacilityParameters.clearPointBarriers()
    }

    /**
     * Clears the list of polygon barriers.
     */
    public fun clearPolygonBarriers() {
        coreClosestFacilityParameters.clearPolygonBarriers()
    }

    /**
     * Clears the list of polyline barriers.
     */
    public fun clearPolylineBarriers() {
        coreClosestFacilityParameters.clearPolylineBarriers()
    }

    /**
     * Creates a copy of this ClosestFacilityParameters instance.
     *
     * @return copy of this instance
     */
    public fun clone(): ClosestFacilityParameters = Factory.convertToPublic(coreClosestFacilityParameters.clone())!!

    /**
     * Filled on first read and reused afterwards, so every later read returns the same list object
     * and core is not asked again. A clone starts with this field null and builds its own list
     * from the cloned core object.
     */
    private var _accumulateAttributeNames: MutableListImpl<String>? = null

    /**
     * A list of cost attribute names to be calculated for each route result.
     */
    public val accumulateAttributeNames: MutableList<String>
        get() {
            // Returning the cached list keeps edits made through an earlier reference visible to
            // later reads.
            _accumulateAttributeNames?.let { return it }
            var accumulateAttributeNames = coreClosestFacilityParameters.accumulateAttributeNames
                .convertToPublic<String>()
            _accumulateAttributeNames = accumulateAttributeNames
            return accumulateAttributeNames
        }

    /**
     * Default cutoff for the impedance.
     */
    public var defaultImpedanceCutoff: Double
        get() = coreClosestFacilityParameters.defaultImpedanceCutoff
        set(value) {
            coreClosestFacilityParameters.setDefaultImpedanceCutoff(value)
        }

    /**
     * Default number of facilities to find.
     */
    public var defaultTargetFacilityCount: Int
        get() = coreClosestFacilityParameters.defaultTargetFacilityCount
        set(value) {
            coreClosestFacilityParameters.setDefaultTargetFacilityCount(value)
        }

    /**
     * Gets or sets the unit system to be used for directions distances.
     */
    public var directionsDistanceUnits: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreClosestFacilityParameters.directionsDistanceUnits)
        set(value) {
            // Value types like this one are converted on every get and set with no cache, so each
            // read reflects the core value directly.
            coreClosestFacilityParameters.setDirectionsDistanceUnits(value.coreUnitSystem)
        }

    /**
     * A string representing the language code to use when generating turn-by-turn directions.
     */
    public var directionsLanguage: String
        get() = coreClosestFacilityParameters.directionsLanguage
        set(value) {
            coreClosestFacilityParameters.setDirectionsLanguage(value)
        }

    /**
     * The directions style to use when generating turn-by-turn directions.
     */
    public var directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreClosestFacilityParameters.directionsStyle)
        set(value) {
            coreClosestFacilityParameters.setDirectionsStyle(value.coreDirectionsStyle)
        }

    /**
     * The setter stores this wrapper, so a later get returns the exact object that was passed in
     * rather than a new wrapper of the core value.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * The spatial reference to use for output results.
     */
    public var outputSpatialReference: SpatialReference?
        get() {
            // A null cache can't be told apart from "not read yet". When core has no spatial
            // reference, the getter asks core again on every read.
            _outputSpatialReference?.let { return it }
            var newValue = SpatialReference.Factory.convertToPublic(coreClosestFacilityParameters.outputSpatialReference)
            _outputSpatialReference = newValue
            return newValue
        }
        set(value) {
            // Setting null also clears the cache, so the next read goes back to core.
            _outputSpatialReference = value
            coreClosestFacilityParameters.setOutputSpatialReference(value?.coreSpatialReference)
        }

    /**
     * A boolean indicating to return directions.
     */
    public var returnDirections: Boolean
        get() = coreClosestFacilityParameters.returnDirections
        set(value) {
            coreClosestFacilityParameters.setReturnDirections(value)
        }

    /**
     * A boolean indicating to return all or none of the point barriers.
     */
    public var returnPointBarriers: Boolean
        get() = coreClosestFacilityParameters.returnPointBarriers
        set(value) {
            coreClosestFacilityParameters.setReturnPointBarriers(value)
        }

    /**
     * A boolean indicating to return all or none of the polygon barriers.
     */
    public var returnPolygonBarriers: Boolean
        get() = coreClosestFacilityParameters.returnPolygonBarriers
        set(value) {
            coreClosestFacilityParameters.setReturnPolygonBarriers(value)
        }

    /**
     * A boolean indicating to return all or none of the polyline barriers.
     */
    public var returnPolylineBarriers: Boolean
        get() = coreClosestFacilityParameters.returnPolylineBarriers
        set(value) {
            coreClosestFacilityParameters.setReturnPolylineBarriers(value)
        }

    /**
     * A boolean indicating to return all or none of the routes.
     */
    public var returnRoutes: Boolean
        get() = coreClosestFacilityParameters.returnRoutes
        set(value) {
            coreClosestFacilityParameters.setReturnRoutes(value)
        }

    /**
     * The shape type for routes.
     */
    public var routeShapeType: RouteShapeType
        get() = RouteShapeType.Factory.convertToPublic(coreClosestFacilityParameters.routeShapeType)
        set(value) {
            coreClosestFacilityParameters.setRouteShapeType(value.coreRouteShapeType)
        }

    /**
     * Gets the search expression (SQL `WHERE` clause) that will be applied to the network source named
     * [sourceName] when finding locations for incidents, facilities and barriers.
     */
    public fun getSearchWhereClause(sourceName: String): String =
        coreClosestFacilityParameters.getSearchWhereClause(sourceName)

    /**
     * Sets the search expression (SQL `WHERE` clause) for the network source named [sourceName].
     */
    public fun setSearchWhereClause(sourceName: String, searchWhereClause: String) {
        coreClosestFacilityParameters.setSearchWhereClause(sourceName, searchWhereClause)
    }

    /**
     * Same caching rule as outputSpatialReference. The setter keeps the Instant as given, and the
     * getter converts from the core date-time only when nothing is cached.
     */
    private var _startTime: Instant? = null

    /**
     * The start time for network analysis.
     */
    public var startTime: Instant?
        get() {
            _startTime?.let { return it }
            // A null core start time stays null, and instant is read only for a non-null value.
            var newValue = coreClosestFacilityParameters.startTime?.instant
            _startTime = newValue
            return newValue
        }
        set(value) {
            _startTime = value
            // Null is passed through to core. Otherwise the Instant is converted to the core
            // date-time type first.
            coreClosestFacilityParameters.setStartTime(value?.getCoreDateTime())
        }

    /**
     * Specifies whether the start time specified by [startTime] should be used when the start
     * point is an [Incident] or used when the start point is a [Facility].
     */
    public var startTimeUsage: StartTimeUsage
        get() = StartTimeUsage.Factory.convertToPublic(coreClosestFacilityParameters.startTimeUsage)
        set(value) {
            // Chooses whether startTime applies when the start point is an Incident or when it is
            // a Facility.
            coreClosestFacilityParameters.setStartTimeUsage(value.coreStartTimeUsage)
        }

    /**
     * The direction of travel between facilities and incidents.
     */
    public var travelDirection: TravelDirection
        get() = TravelDirection.Factory.convertToPublic(coreClosestFacilityParameters.travelDirection)
        set(value) {
            coreClosestFacilityParameters.setTravelDirection(value.coreTravelDirection)
        }

    /**
     * Cached like outputSpatialReference and startTime. While no travel mode is set, each get asks
     * core again.
     */
    private var _travelMode: TravelMode? = null

    /**
     * The travel mode for the analysis.
     */
    public var travelMode: TravelMode?
        get() {
            _travelMode?.let { return it }
            var newValue = TravelMode.Factory.convertToPublic(coreClosestFacilityParameters.travelMode)
            _travelMode = newValue
            return newValue
        }
        set(value) {
            _travelMode = value
            coreClosestFacilityParameters.setTravelMode(value?.coreTravelMode)
        }

    /**
     * Wraps a core object through the internal constructor. clone goes through this factory, and
     * the !! there throws NullPointerException if the conversion gives null.
     */
    public object Factory :
        WrappingFactory<CoreClosestFacilityParameters, ClosestFacilityParameters>(::ClosestFacilityParameters)
}
