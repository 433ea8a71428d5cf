package com.sytenix.tasks.networkanalysis

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreServiceAreaParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * ServiceAreaParameters sets up input values for running a network Service Area job.
 */
public class ServiceAreaParameters internal constructor(
    internal val coreServiceAreaParameters: CoreServiceAreaParameters
) {
    /**
     * Sets the facilities from the features of [featureTable] selected by [queryParameters].
     */
    public fun setFacilities(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ): Unit = coreServiceAreaParameters.setFacilitiesWithFeatureTable(
        featureTable.coreArcGISFeatureTable,
        queryParameters.coreQueryParameters
    )

    /**
     * Sets the point barriers from the features of [featureTable] selected by [queryParameters].
     */
    public fun setPointBarriers(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ): Unit = coreServiceAreaParameters.setPointBarriersWithFeatureTable(
        featureTable.coreArcGISFeatureTable,
        queryParameters.coreQueryParameters
    )

    /**
     * Sets the polygon barriers from the features of [featureTable] selected by [queryParameters].
     */
    public fun setPolygonBarriers(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ): Unit = coreServiceAreaParameters.setPolygonBarriersWithFeatureTable(
        featureTable.coreArcGISFeatureTable,
        queryParameters.coreQueryParameters
    )

    /**
     * Sets the polyline barriers from the features of [featureTable] selected by [queryParameters].
     */
    public fun setPolylineBarriers(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ): Unit = coreServiceAreaParameters.setPolylineBarriersWithFeatureTable(
        featureTable.coreArcGISFeatureTable,
        queryParameters.coreQueryParameters
    )

    /**
     * Allows you to set the facilities.
     */
    public fun setFacilities(facilities: Iterable<ServiceAreaFacility>): Unit =
        coreServiceAreaParameters.setFacilities(facilities.createCoreVector(CoreElementType.SERVICEAREAFACILITY))

    /**
     * Allows you to set the point barriers.
     */
    public fun setPointBarriers(pointBarriers: Iterable<PointBarrier>): Unit =
        coreServiceAreaParameters.setPointBarriers(pointBarriers.createCoreVector(CoreElementType.POINTBARRIER))

    /**
     * Allows you to set the polygon barriers.
     */
    public fun setPolygonBarriers(polygonBarriers: Iterable<PolygonBarrier>): Unit =
        coreServiceAreaParameters.setPolygonBarriers(polygonBarriers.createCoreVector(CoreElementType.POLYGONBARRIER))

    /**
     * Allows you to set the polyline barriers.
     */
    public fun setPolylineBarriers(lineBarriers: Iterable<PolylineBarrier>): Unit =
        coreServiceAreaParameters.setPolylineBarriers(lineBarriers.createCoreVector(CoreElementType.POLYLINEBARRIER))

    /**
     * Allows you to clear the facilities assigned to this ServiceAreaParameters.
     */
    public fun clearFacilities(): Unit = coreServiceAreaParameters.clearFacilities()

    /**
     * Allows you to clear the point barriers assigned to this ServiceAreaParameters.
     */
    public fun clearPointBarriers(): Unit = coreServiceAreaParameters.clearPointBarriers()

    /**
     * Allows you to clear the polygon barriers assigned to this ServiceAreaParameters.
     */
    public fun clearPolygonBarriers(): Unit = coreServiceAreaParameters.clearPolygonBarriers()

    /**
     * Allows you to clear the polyline barriers assigned to this ServiceAreaParameters.
     */
    public fun clearPolylineBarriers(): Unit = coreServiceAreaParameters.clearPolylineBarriers()

    /**
     * Returns a copy of this ServiceAreaParameters.
     */
    public fun clone(): ServiceAreaParameters = Factory.convertToPublic(coreServiceAreaParameters.clone())!!

    /**
     * Filled on first read and kept, so every later read returns the same list object instead of
     * wrapping the core list again.
     */
    private var _accumulateAttributeNames: MutableListImpl<String>? = null

    /**
     * Network attributes to accumulate along with the service area polylines.
     *
     * E.g.: ["Length", "Cost"].
     */
    public val accumulateAttributeNames: MutableList<String>
        get() = _accumulateAttributeNames
            ?: coreServiceAreaParameters.accumulateAttributeNames.convertToPublic<String>()
                .also { _accumulateAttributeNames = it }

    /**
     * Cached like the attribute names: the first read wraps the core cutoff list, and later reads
     * reuse that wrapper.
     */
    private var _defaultImpedanceCutoffs: MutableListImpl<Double>? = null

    /**
     * The default impedance cutoffs of the service areas.
     */
    public val defaultImpedanceCutoffs: MutableList<Double>
        get() = _defaultImpedanceCutoffs
            ?: coreServiceAreaParameters.defaultImpedanceCutoffs.convertToPublic<Double>()
                .also { _defaultImpedanceCutoffs = it }

    /**
     * The geometry created at the cutoffs: [ServiceAreaPolygonCutoffGeometry.Disks] or
     * [ServiceAreaPolygonCutoffGeometry.Rings].
     */
    public var geometryAtCutoff: ServiceAreaPolygonCutoffGeometry
        get() = ServiceAreaPolygonCutoffGeometry.Factory.convertToPublic(coreServiceAreaParameters.geometryAtCutoff)
        set(value) {
            // Only the core holds this value. The getter maps it back to the matching singleton on
            // every read, so no local copy can go stale.
            coreServiceAreaParameters.geometryAtCutoff = value.coreServiceAreaPolygonCutoffGeometry
        }

    /**
     * The geometry used when service areas overlap.
     */
    public var geometryAtOverlap: ServiceAreaOverlapGeometry
        get() = ServiceAreaOverlapGeometry.Factory.convertToPublic(coreServiceAreaParameters.geometryAtOverlap)
        set(value) {
            // As with geometryAtCutoff, no local copy is kept, and each read converts the current
            // core value.
            coreServiceAreaParameters.geometryAtOverlap = value.coreServiceAreaOverlapGeometry
        }

    /**
     * Holds the last object set or read. A null here is not remembered, so the next read asks the
     * core again and converts its value.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * The SpatialReference for the output geometries.
     */
    public var outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreServiceAreaParameters.outputSpatialReference)
                .also { _outputSpatialReference = it }
        set(value) {
            // Update the cache and the core together. Setting only the core would leave the getter
            // returning the old cached object.
            _outputSpatialReference = value
            coreServiceAreaParameters.outputSpatialReference = value?.coreSpatialReference
        }

    /**
     * The buffer distance applied to the service area polygons.
     */
    public var polygonBufferDistance: Double
        get() = coreServiceAreaParameters.polygonBufferDistance
        set(value) {
            // Passed to the core unchanged, with no range check on this side.
            coreServiceAreaParameters.polygonBufferDistance = value
        }

    /** Level of detail of the generated polygons. */
    public var polygonDetail: ServiceAreaPolygonDetail
        get() = ServiceAreaPolygonDetail.Factory.convertToPublic(coreServiceAreaParameters.polygonDetail)
        set(value) {
            // Stored only in the core, like the other properties backed by sealed-class
            // singletons.
            coreServiceAreaParameters.polygonDetail = value.coreServiceAreaPolygonDetail
        }

    /** True if the solve operation will return point barriers. */
    public var returnPointBarriers: Boolean
        get() = coreServiceAreaParameters.returnPointBarriers
        set(value) {
            coreServiceAreaParameters.returnPointBarriers = value
        }

    /**
     * True if the solve operation will return polygon barriers.
     */
    public var returnPolygonBarriers: Boolean
        get() = coreServiceAreaParameters.returnPolygonBarriers
        set(value) {
            coreServiceAreaParameters.returnPolygonBarriers = value
        }

    /**
     * True if the solve operation will return polygons.
     */
    public var returnPolygons: Boolean
        get() = coreServiceAreaParameters.returnPolygons
        set(value) {
            coreServiceAreaParameters.returnPolygons = value
        }

    /**
     * True if the solve operation will return polyline barriers.
     */
    public var returnPolylineBarriers: Boolean
        get() = coreServiceAreaParameters.returnPolylineBarriers
        set(value) {
            coreServiceAreaParameters.returnPolylineBarriers = value
        }

    /**
     * True if the solve operation will return polylines.
     */
    public var returnPolylines: Boolean
        get() = coreServiceAreaParameters.returnPolylines
        set(value) {
            coreServiceAreaParameters.returnPolylines = value
        }

    /**
     * Gets the where clause used to load a subset of features from a particular dataset
     * during network analysis job execution.
     *
     * @param sourceName name of the data source for which to get the where clause.
     */
    public fun getSearchWhereClause(sourceName: String): String =
        coreServiceAreaParameters.getSearchWhereClause(sourceName)

    /**
     * Specify a where clause in order to load a subset of features from a particular dataset
     * during network analysis job execution. For example, you may wish to load only highways
     * into a polyline barriers layer.
     *
     * @param sourceName name of the data source for which to set the where clause.
     * @param searchWhereClause the where clause.
     */
    public fun setSearchWhereClause(sourceName: String, searchWhereClause: String) {
        coreServiceAreaParameters.setSearchWhereClause(sourceName, searchWhereClause)
    }

    /**
     * Caches the converted Instant. When the core has no start time the cache stays null, so each
     * read goes back to the core.
     */
    private var _startTime: Instant? = null

    /**
     * The starting time at which to begin routing.
     */
    public var startTime: Instant?
        get() = _startTime ?: coreServiceAreaParameters.startTime?.instant.also { _startTime = it }
        set(value) {
            // Cache and core are set together, so a later read returns exactly the Instant passed
            // in. Setting null clears both.
            _startTime = value
            coreServiceAreaParameters.startTime = value?.getCoreDateTime()
        }

    /** Service area travel direction. */
    public var travelDirection: TravelDirection
        get() = TravelDirection.Factory.convertToPublic(coreServiceAreaParameters.travelDirection)
        set(value) {
            coreServiceAreaParameters.travelDirection = value.coreTravelDirection
        }

    /**
     * Cached wrapper for the core travel mode, filled on first read or on set.
     */
    private var _travelMode: TravelMode? = null

    /** Network TravelMode used by the solve operation. */
    public var travelMode: TravelMode?
        get() = _travelMode
            ?: TravelMode.Factory.convertToPublic(coreServiceAreaParameters.travelMode).also { _travelMode = it }
        set(value) {
            // Kept in step with the core, as for outputSpatialReference. Setting null clears both,
            // and the next read converts whatever the core then holds.
            _travelMode = value
            coreServiceAreaParameters.travelMode = value?.coreTravelMode
        }

    /**
     * Wraps a core parameters object in a public instance. clone() relies on it and asserts with
     * !! that the result is non-null.
     */
    internal object Factory : WrappingFactory<CoreServiceAreaParameters, ServiceAreaParameters>(::ServiceAreaParameters)
}
