package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreClosestFacilityResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A ClosestFacilityResult stores results of solving a closest facility network analysis task. It includes
 * information about best routes and respective travel times between facilities and incidents.
 */
public class ClosestFacilityResult internal constructor(
    internal val coreClosestFacilityResult: CoreClosestFacilityResult
) {

    /**
     * Gets the requested directions language for turn-by-turn directions.
     */
    public val directionsLanguage: String
        get() = coreClosestFacilityResult.directionsLanguage

    /**
     * Gets the facilities used in the analysis.
     */
    public val facilities: List<Facility>
        get() = coreClosestFacilityResult.facilities.convertToPublic()

    /**
     * Get the accumulated costs of the attribute with the name [attributeName] for the facility at
     * [facilityIndex].
     *
     * @param attributeName name of the attribute for which to get costs
     * @param facilityIndex index of the facility for which to get costs
     * @return list of floating-point costs for the [attributeName]
     */
    public fun getFacilityCosts(attributeName: String, facilityIndex: Int): List<Double> =
        coreClosestFacilityResult.getFacilityCosts(attributeName, facilityIndex).convertToPublic()

    /**
     * Gets the incidents used in the analysis.
     */
    public val incidents: List<Incident>
        get() = coreClosestFacilityResult.incidents.convertToPublic()

    /**
     * Gets the analysis messages created during the analysis.
     */
    public val messages: List<String>
        get() = coreClosestFacilityResult.messages.convertToPublic()

    /**
     * Gets the point barriers used in the analysis.
     */
    public val pointBarriers: List<PointBarrier>
        get() = coreClosestFacilityResult.pointBarriers.convertToPublic()

    /**
     * Gets the polygon barriers used in the analysis.
     */
    public val polygonBarriers: List<PolygonBarrier>
        get() = coreClosestFacilityResult.polygonBarriers.convertToPublic()

    /**
     * Gets the polyline barriers used in the analysis.
     */
    public val polylineBarriers: List<PolylineBarrier>
        get() = coreClosestFacilityResult.polylineBarriers.convertToPublic()

    /**
     * Gets a list of ranked facility indexes for a given incident.
     *
     * @param incidentIndex the index of the incident for which to get ranks.
     * @return list of integers representing indexes into the list returned by
     * [ClosestFacilityResult.facilities] for the incident being queried
     */
    public fun getRankedFacilityIndexes(incidentIndex: Int): List<Int> =
        coreClosestFacilityResult.getRankedFacilityIndexes(incidentIndex).convertToPublic()

    /**
     * Gets the route between the specified facility and incident.
     *
     * @param facilityIndex the index of the facility for which to get the route
     * @param incidentIndex the index of the incident for which to get the route
     * @return a route
     */
    public fun getRoute(facilityIndex: Int, incidentIndex: Int): ClosestFacilityRoute? =
        ClosestFacilityRoute.Factory.convertToPublic(coreClosestFacilityResult.getRoute(facilityIndex, incidentIndex))

    /**
     * Wraps a core result through the internal constructor. This class caches nothing, so every
     * list property calls convertToPublic on each read; read a list once and keep it when
     * iterating many times. Indexes given to getFacilityCosts, getRoute and
     * getRankedFacilityIndexes are positions in facilities and incidents. For example, a value 2
     * returned by getRankedFacilityIndexes(0) means facilities[2] for incidents[0]. getRoute can
     * return null, so callers must handle a missing route.
     */
    public object Factory :
        WrappingFactory<CoreClosestFacilityResult, ClosestFacilityResult>(::ClosestFacilityResult)
}
