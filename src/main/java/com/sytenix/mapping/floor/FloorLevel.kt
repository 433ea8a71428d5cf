package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreFloorLevel
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
An element from a FloorManager.levels that represents a level in a facility.

A FloorLevel is associated with a parent FloorFacility.
 */
public class FloorLevel internal constructor(

    internal val coreFloorLevel: CoreFloorLevel,
    addToCache: Boolean

) {

    /**
     * Only when addToCache is true is this wrapper recorded in the Factory cache against
     * coreFloorLevel.
     */
    init {
        if (addToCache) Factory.cache(coreFloorLevel, this)
    }

    /**
     * The parent floor facility for this level.
     */
    public val facility: FloorFacility
        get() = _facility
            ?: FloorFacility.Factory.convertToPublic(coreFloorLevel.getFacility())!!
                .also { _facility = it }
    /**
     * Filled on the first read of facility and reused after that, so the core is asked for the
     * facility only once per wrapper.
     */
    private var _facility: FloorFacility? = null

    /**
     * The geometry of the level.
     */
    public val geometry: Geometry
        get() = _geometry
            ?: Geometry.Factory.convertToPublic(coreFloorLevel.getGeometry())!!
                .also { _geometry = it }
    /**
     * Caches the converted geometry in the same way; id, names, numbers and visibility are read
     * from the core on every access.
     */
    private var _geometry: Geometry? = null

    /**
     * The unique ID of the floor level.
     */
    public val id: String
        get() = coreFloorLevel.getLevelId()

    /**
     * The number of the level.
     */
    public val levelNumber: Int
        get() = coreFloorLevel.getLevelNumber()

    /**
     * The long name of the level.
     */
    public val longName: String
        get() = coreFloorLevel.getLongName()

    /**
     * The short name of the level.
     */
    public val shortName: String
        get() = coreFloorLevel.getShortName()

    /**
     * The vertical order of the level.
     */
    public val verticalOrder: Int
        get() = coreFloorLevel.getVerticalOrder()

    /**
     * The toggle for showing and hiding the level.
     */
    public var isVisible: Boolean
        get() = coreFloorLevel.getIsVisible()
        set(value) { coreFloorLevel.setIsVisible(value) }

    /**
     * Provides methods for [FloorLevel].
     */
    public object Factory : WrapperCachingFactory<CoreFloorLevel, FloorLevel>(::FloorLevel)
}
