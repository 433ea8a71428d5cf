package com.sytenix.mapping.floor

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorManager
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer
import kotlinx.coroutines.flow.StateFlow

/**
 * A manager for floor-aware data.
 *
 * The manager exposes the data as facility, level, and site objects. It holds references to the three data layers associated with the manager.
 */
public class FloorManager internal constructor(
    internal val coreFloorManager: CoreFloorManager,
    addToCache: Boolean
) : Loadable {

    /**
     * Load status, load, retry and cancel all go through this one implementation over
     * coreFloorManager.
     */
    private val loadableImpl = LoadableImplWithCore(coreFloorManager)

    /**
     * Only when addToCache is true is this wrapper recorded in the Factory cache against
     * coreFloorManager.
     */
    init {
        if (addToCache) Factory.cache(coreFloorManager, this)
    }

    /**
     * Cancels through the same implementation that load and retryLoad use.
     */
    override fun cancelLoad() = loadableImpl.cancelLoad()

    /**
     * The collection of FloorFacility objects.
     */
    public val facilities: List<FloorFacility>
        get() = coreFloorManager.getFacilities().convertToPublic()

    /**
     * The layer that contains the facilities data.
     */
    public val facilityLayer: Layer
        get() = _facilityLayer
            ?: Layer.Factory.convertToPublic(coreFloorManager.getFacilityLayer())!!
                .also { _facilityLayer = it }
    /**
     * The layer wrapper is kept after the first read. The facilities, levels and sites lists are
     * not cached: each read converts the core collection again.
     */
    private var _facilityLayer: Layer? = null

    /**
     * The layer that contains the levels data.
     */
    public val levelLayer: Layer
        get() = _levelLayer
            ?: Layer.Factory.convertToPublic(coreFloorManager.getLevelLayer())!!
                .also { _levelLayer = it }
    /**
     * Cached on first read, like facilityLayer.
     */
    private var _levelLayer: Layer? = null

    /**
     * The collection of FloorLevel objects.
     */
    public val levels: List<FloorLevel>
        get() = coreFloorManager.getLevels().convertToPublic()

    /**
     * This reports on the same loadableImpl, so it follows loads started by both load and
     * retryLoad.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    override suspend fun load(): Result<Unit> = loadableImpl.load()

    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * The layer that contains the sites data.
     */
    public val siteLayer: Layer
        get() = _siteLayer
            ?: Layer.Factory.convertToPublic(coreFloorManager.getSiteLayer())!!
                .also { _siteLayer = it }
    /**
     * Cached on first read, like facilityLayer.
     */
    private var _siteLayer: Layer? = null

    /**
     * The collection of FloorSite objects.
     */
    public val sites: List<FloorSite>
        get() = coreFloorManager.getSites().convertToPublic()

    /**
     * Provides methods for [FloorManager].
     */
    internal object Factory: WrapperCachingFactory<CoreFloorManager, FloorManager>(::FloorManager)
}
