package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorFacility
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Describes a floor facility that defines a physical place.
 *
 * A floor facility can have one or more floor levels and may belong to a site.
 * This describes the geometry of a facility and other information about the facility.
 */
public class FloorFacility internal constructor(
    internal val coreFloorFacility: CoreFloorFacility,
    addToCache: Boolean
) {
    /**
     * Registers this wrapper with the caching factory so the same core facility maps back to this
     * instance. It is skipped when addToCache is false.
     */
    init {
        if (addToCache) {
            Factory.cache(coreFloorFacility, this)
        }
    }

    /**
     * Filled on first read. Null values are not cached, so a facility without a geometry or site
     * goes back to the core object on every access.
     */
    private var _geometry: Geometry? = null
    private var _site: FloorSite? = null

    /**
     * The geometry of the facility, which represents the footprint of the facility's location.
     */
    public val geometry: Geometry?
        get() {
            if (_geometry == null) {
                _geometry = Geometry.Factory.convertToPublic(coreFloorFacility.geometry)
            }
            return _geometry
        }

    /**
     * The unique ID of the floor facility.
     */
    public val id: String
        get() = coreFloorFacility.facilityId

    /**
     * The levels in the facility.
     */
    public val levels: List<FloorLevel>
        get() = coreFloorFacility.levels.convertToPublic()

    /**
     * The name of the facility.
     */
    public val name: String
        get() = coreFloorFacility.name

    /**
     * The site that the facility belongs to. If null, the facility does not belong to any site.
     */
    public val site: FloorSite?
        get() {
            if (_site == null) {
                _site = FloorSite.Factory.convertToPublic(coreFloorFacility.site)
            }
            return _site
        }

    /**
     * A caching factory. A wrapper that was registered in init is reused for its core facility
     * instead of being recreated.
     */
    internal object Factory :
        WrapperCachingFactory<CoreFloorFacility, FloorFacility>(
            ::FloorFacility
        )
}
