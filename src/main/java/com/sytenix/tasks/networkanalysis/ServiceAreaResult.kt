package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreServiceAreaResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the result of solving a service area.
 */
public class ServiceAreaResult internal constructor(
    internal val coreServiceAreaResult: CoreServiceAreaResult
) {
    /**
     * Gets the facilities in the result.
     */
    public val facilities: List<ServiceAreaFacility>
        get() = coreServiceAreaResult.getFacilities().convertToPublic()

    /**
     * Gets the messages from the service area solve operation.
     */
    public val messages: List<String>
        get() = coreServiceAreaResult.getMessages().convertToPublic()

    /**
     * Gets the point barriers in the result.
     */
    public val pointBarriers: List<PointBarrier>
        get() = coreServiceAreaResult.getPointBarriers().convertToPublic()

    /**
     * Gets the polygon barriers in the result.
     */
    public val polygonBarriers: List<PolygonBarrier>
        get() = coreServiceAreaResult.getPolygonBarriers().convertToPublic()

    /**
     * Gets the polyline barriers in the result.
     */
    public val polylineBarriers: List<PolylineBarrier>
        get() = coreServiceAreaResult.getPolylineBarriers().convertToPublic()

    /**
     * Gets the service area polygons in the result.
     */
    public fun getResultPolygons(facilityIndex: Int): List<ServiceAreaPolygon> {
        // The index is handed to the core unchecked, so the core decides what an out-of-range
        // index does. Unlike the cached properties on ServiceAreaPolyline, these lists and the
        // properties above are converted again on every call.
        return coreServiceAreaResult.getResultPolygons(facilityIndex).convertToPublic()
    }

    /**
     * Gets the service area polylines in the result.
     */
    public fun getResultPolylines(facilityIndex: Int): List<ServiceAreaPolyline> {
        // Same index rule as getResultPolygons, and the result is also not cached.
        return coreServiceAreaResult.getResultPolylines(facilityIndex).convertToPublic()
    }

    /**
     * Wraps core service area results in [ServiceAreaResult].
     */
    internal object Factory : WrappingFactory<CoreServiceAreaResult, ServiceAreaResult>(
        ::ServiceAreaResult
    )
}
