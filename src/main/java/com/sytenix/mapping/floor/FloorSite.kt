package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorSite
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
An element from a FloorManager.sites that represents a site with associated facilities.
 */
public class FloorSite internal constructor(

    internal val coreFloorSite: CoreFloorSite,
    addToCache: Boolean

) {

    /**
     * Only when addToCache is true is this wrapper recorded in the Factory cache against
     * coreFloorSite.
     */
    init {
        if (addToCache) Factory.cache(coreFloorSite, this)
    }

    /**
     * The collection of FloorFacility objects that belong to this site.
     */
    public val facilities: List<FloorFacility>
        get() = coreFloorSite.getFacilities().convertToPublic()

    /**
     * The geometry of the site.
     */
    public val geometry: Geometry
        get() = _geometry
            ?: Geometry.Factory.convertToPublic(coreFloorSite.getGeometry())!!
                .also { _geometry = it }
    /**
     * Filled on the first read of geometry and reused after that. The facilities list is converted
     * again on every read.
     */
    private var _geometry: Geometry? = null

    /**
     * The unique ID of the site.
     */
    public val id: String
        get() = coreFloorSite.getSiteId()

    /**
     * The name of the site.
     */
    public val name: String
        get() = coreFloorSite.getName()

    /**
     * Provides methods for [FloorSite].
     */
    public object Factory : WrapperCachingFactory<CoreFloorSite, FloorSite>(::FloorSite)
}
