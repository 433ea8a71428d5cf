package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * Used to work with map services published in ArcGIS.
 *
 * You can create an [ArcGISMapImageLayer] from a URL to an ArcGIS map image layer service or from an
 * ArcGIS map image layer item.
 */
public class ArcGISMapImageLayer internal constructor(
    internal val coreArcGISMapImageLayer: CoreArcGISMapImageLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreArcGISMapImageLayer), Refreshable by RefreshableImpl(coreArcGISMapImageLayer), TimeAware {

    /**
     * Creates an [ArcGISMapImageLayer] from an [Item].
     */
    public constructor(item: Item) : this(CoreArcGISMapImageLayer(item.coreItem), true) {
        // Only the item-based constructor records the item. A layer created from a URL leaves it
        // unset.
        _item = item
    }
    /**
     * Creates an [ArcGISMapImageLayer] from a URL.
     */
    public constructor(url: String) : this(CoreArcGISMapImageLayer(url), true)

    /**
     * Returns a clone of this ArcGISMapImageLayer.
     */
    override fun clone(): ArcGISMapImageLayer {
        // The core clone is cast to the core layer type and wrapped. The !! throws
        // NullPointerException if wrapping yields null, so a clone is never null.
        return Factory.convertToPublic(coreArcGISMapImageLayer.clone() as CoreArcGISMapImageLayer)!!
    }

    private var _mapImageSublayers: MutableListImpl<ArcGISMapImageSublayer>? = null

    private var _mapServiceInfo: ArcGISMapServiceInfo? = null

    /**
     * The full time extent of the source map service.
     */
    override val fullTimeExtent: StateFlow<TimeExtent?>
        get() = timeAwareImpl.fullTimeExtent

    /**
     * The geodatabase workspace ID at which a federated server should evaluate the service and
     * layers.
     */
    public var geodatabaseVersion: String
        get() = coreArcGISMapImageLayer.getGeodatabaseVersion()
        set(value) = coreArcGISMapImageLayer.setGeodatabaseVersion(value)

    /**
     * The image format used by the service.
     */
    public var imageFormat: MapServiceImageFormat
        get() = MapServiceImageFormat.Factory.convertToPublic(coreArcGISMapImageLayer.getImageFormat())
        set(value) = coreArcGISMapImageLayer.setImageFormat(value.coreMapServiceImageFormat)


    /**
     * Returns a read-only list used to work with the sublayers of this map image layer.
     */
    public val mapImageSublayers: List<ArcGISMapImageSublayer>
        get() {
            if (_mapImageSublayers == null) {
                // Converted once on first read. Later reads return this same list instance.
                _mapImageSublayers = coreArcGISMapImageLayer.getMapImageSublayers().convertToPublic()
            }
            return _mapImageSublayers!!
        }

    /**
     * The service information about the map service represented by this map image layer.
     */
    public val mapServiceInfo: ArcGISMapServiceInfo?
        get() {
            // A null conversion result is not cached, so each read retries until the core returns
            // service info.
            if (_mapServiceInfo == null) {
                _mapServiceInfo = ArcGISMapServiceInfo.Factory.convertToPublic(coreArcGISMapImageLayer.getMapServiceInfo())
            }
            return _mapServiceInfo
        }

    /**
     * Property initializers and init blocks run in textual order, so this is assigned before the
     * init block registers the wrapper. The getters above read it only when called.
     */
    private val timeAwareImpl = TimeAwareImpl(coreArcGISMapImageLayer)

    override val supportsTimeFiltering: Boolean
        get() = timeAwareImpl.supportsTimeFiltering

    /**
     * The tables published by the map service.
     */
    public val tables: List<ServiceFeatureTable>
        get() = coreArcGISMapImageLayer.getTables().convertToPublic()

    /**
     * Indicates whether time filtering is enabled.
     */
    override var isTimeFilteringEnabled: Boolean
        get() = timeAwareImpl.isTimeFilteringEnabled
        set(value) { timeAwareImpl.isTimeFilteringEnabled = value }

    /**
     * The interval to filter the map service by.
     */
    override val timeInterval: TimeValue?
        get() = timeAwareImpl.timeInterval

    /**
     * The offset for calculating time on the map service.
     */
    override var timeOffset: TimeValue?
        get() = timeAwareImpl.timeOffset
        set(value) { timeAwareImpl.timeOffset = value }

    /**
     * The URL of the ArcGIS Map Image service.
     */
    public val url: String
        get() = coreArcGISMapImageLayer.getURI()

    /**
     * Asynchronously loads the tables to ensure the sublayers are available.
     */
    public suspend fun loadTablesAndLayers(): Result<Unit> = runCatching {
        // If the conversion yields null, !! throws inside runCatching, so the error comes back as
        // a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISMapImageLayer.loadTablesAndLayers())!!.await<Unit>()
    }.also { result ->
        // Cancellation is propagated to the caller instead of being returned as a failure
        val exception = result.exceptionOrNull()
        // The coroutines CancellationException is an alias of this class, so coroutine
        // cancellation matches this check.
        if (exception is CancellationException) {
            throw exception
        }
    }

    /**
     * Clears the sublayers and tables from this layer allowing you to reapply new values from the
     * map service or portal item to the layer.
     */
    public fun resetSublayers(){
        coreArcGISMapImageLayer.resetSublayers()
    }

    internal companion object {
        /**
         * Returns null if the JSON cannot be converted to a layer.
         */
        fun fromJsonOrNull(json: String): ArcGISMapImageLayer? {
            // Any exception from parsing or wrapping becomes null. A null conversion result is
            // also returned as null.
            return runCatching {
                Factory.convertToPublic(CoreArcGISMapImageLayer.fromJSON(json))
            }.getOrNull()
        }
    }

    /**
     * Builds wrappers through the primary constructor, whose Boolean controls registration in this
     * factory's cache.
     */
    public object Factory : WrapperCachingFactory<CoreArcGISMapImageLayer, ArcGISMapImageLayer>(
        ::ArcGISMapImageLayer
    )

    init {
        /**
         * The public constructors always pass true, so every wrapper they create is registered
         * against its core layer.
         */
        if (addToCache) {
            Factory.cache(coreArcGISMapImageLayer, this)
        }
    }
}
