package com.sytenix.tasks.offlinemaptask

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.jni.CorePreplannedMapArea
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow

/** A preplanned map area. A preplanned map area is one of the areas defined by the author within the map package.
 */
public class PreplannedMapArea internal constructor(
    internal val corePreplannedMapArea: CorePreplannedMapArea,
    addToCache: Boolean
) : Loadable {

    /**
     * Loading, cancelling and load status are all delegated to this core-backed helper.
     */
    private val loadableImpl = LoadableImplWithCore(corePreplannedMapArea)

    /**
     * Filled by the secondary constructor, or on first read of portalItem; later reads return this
     * same instance.
     */
    private var _portalItem: PortalItem? = null

    private var _packageItems: StateFlow<List<PortalItem>>? = null

    private var _areaOfInterest: Geometry? = null

    private var _updateCapabilities: OfflineMapUpdateCapabilities? = null

    /**
     * Always caches the new wrapper and keeps the given portal item, so portalItem returns the
     * caller's instance instead of a fresh conversion.
     */
    internal constructor(portalItem: PortalItem) : this(CorePreplannedMapArea(portalItem.corePortalItem), true) {
        this._portalItem = portalItem
    }

    /**
     * Runs before the secondary constructor body, so the wrapper is cached before _portalItem is
     * set. Registering it lets the factory return this instance for the same core object.
     */
    init {
        if (addToCache) {
            Factory.cache(corePreplannedMapArea, this)
        }
    }

    /** The Area Of Interest (AOI) of this preplanned map area. */
    public val areaOfInterest: Geometry
        get() = _areaOfInterest ?: Geometry.Factory.convertToPublic(corePreplannedMapArea.areaOfInterest)!!.also {
            // Stored on first read; later reads return this geometry without consulting the core
            // object again.
            _areaOfInterest = it
        }

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /** A list of package portal items where each is a part of the map package that allows previewing or downloading
     * the preplanned map area.
     */
    public val packageItems: StateFlow<List<PortalItem>>
        get() = _packageItems ?: ObservableListFlow<PortalItem>(
            corePreplannedMapArea.packageItems
        ).also {
            // Built once, so every reader observes the same flow over the core list.
            _packageItems = it
        }

    /** Gets the current packaging status of the preplanned map area. */
    public val packagingStatus: PreplannedPackagingStatus
        get() = PreplannedPackagingStatus.Factory.convertToPublic(corePreplannedMapArea.packagingStatus)

    /** The portal item for this preplanned map area. */
    public val portalItem: PortalItem
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(corePreplannedMapArea.portalItem)!!.also {
            // Throws NullPointerException if the core portal item converts to null.
            _portalItem = it
        }

    /** The offline map update capabilities for this preplanned map area. */
    public val updateCapabilities: OfflineMapUpdateCapabilities
        get() = _updateCapabilities
            ?: OfflineMapUpdateCapabilities.Factory.convertToPublic(corePreplannedMapArea.updateCapabilities)!!.also {
                // Converted on first read and reused; later core changes are not reflected.
                _updateCapabilities = it
            }

    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Uses the primary constructor to build wrappers for core objects it has not seen.
     */
    internal companion object Factory :
        WrapperCachingFactory<CorePreplannedMapArea, PreplannedMapArea>(::PreplannedMapArea)
}
