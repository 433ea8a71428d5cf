package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.mapping.Item
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents an OGC Web Map Service (WMS) layer. WMS services are image servers that produce map images
 * via HTTP calls.
 *
 * @property customParameters A dictionary containing additional parameters to append to the URL
 * when requesting images. The dictionary keys are the parameter names and the dictionary values are
 * the parameter values.
 * @property layerInfos The layer information provided in the GetCapabilities operation of the WMS
 * server.
 * @property layerNames The layer names to use when making WMS requests. Similar to a map server
 * layer, multiple names may be returned from a server to combine multiple layers into a single
 * layer for display/identify.
 * @property preferredImageFormat The instance of [MapServiceImageFormat] used to determine the image
 * format of the the WMS server GetMap operation HTTP requests.
 * @property sublayers Sub-layers created from WMS Layer instance.
 * @property url The URL of the service.
 * @property version The service version
 */
public class WmsLayer internal constructor(
    internal val coreWmsLayer: CoreWMSLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreWmsLayer), Refreshable by RefreshableImpl(coreWmsLayer),
    TimeAware by TimeAwareImpl(coreWmsLayer) {

    /**
     * These four wrappers are built on the first read of their property and then kept, so later
     * reads return the same object.
     */
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>
    private lateinit var _layerInfos: MutableListImpl<WmsLayerInfo>
    private lateinit var _layerNames: MutableListImpl<String>
    private lateinit var _sublayers: StateFlow<List<LayerContent>>

    /**
     * Every public constructor passes true, so a layer the caller creates is registered in Factory
     * against its core layer.
     */
    init {
        if (addToCache) {
            Factory.cache(coreWmsLayer, this)
        }
    }

    /**
     * Creates a Wms layer from this [item].
     *
     * @param item The [Item] used to create the layer.
     */
    public constructor(item: Item) : this(CoreWMSLayer(item.coreItem), true) {
        // Runs only after the primary constructor, including the cache registration, has finished.
        _item = item
    }

    /**
     * Creates a Wms layer from a [url] to the service and a collection of [layerNames] belonging to
     * the service.
     *
     * @param url The URL to the WMS service
     * @param layerNames A collection of names belonging to the service
     */
    public constructor(url: String, layerNames: Iterable<String>) :
        this(CoreWMSLayer(url, layerNames.createCoreVector(CoreElementType.STRING)), true)

    /**
     * Creates a Wms layer from the provided [layerInfos].
     *
     * @param layerInfos A collection of layer infos from the WMS service.
     */
    public constructor(layerInfos: Iterable<WmsLayerInfo>) :
        this(CoreWMSLayer(layerInfos.createCoreVector(CoreElementType.WMSLAYERINFO)), true)

    /**
     * Creates a deep copy of this [WmsLayer].
     *
     * @return a deep copy of a new instance of a [WmsLayer] with the same properties.
     * */
    override fun clone(): WmsLayer {
        // The core clone is a new core object and is wrapped through Factory. The !! throws
        // NullPointerException if the conversion yields null.
        return Factory.convertToPublic(coreWmsLayer.clone() as CoreWMSLayer)!!
    }

    public val customParameters: Map<String, String>
        get() {
            if (!::_customParameters.isInitialized) {
                _customParameters = coreWmsLayer.customParameters.convertToPublic()
            }
            return _customParameters
        }

    public val layerInfos: List<WmsLayerInfo>
        get() {
            if (!::_layerInfos.isInitialized) {
                _layerInfos = coreWmsLayer.layerInfos.convertToPublic()
            }
            return _layerInfos
        }

    public val layerNames: List<String>
        get() {
            if (!::_layerNames.isInitialized) {
                _layerNames = coreWmsLayer.layerNames.convertToPublic()
            }
            return _layerNames
        }

    /**
     * Not cached: each read converts the current core value, and each write goes straight to the
     * core layer.
     */
    public var preferredImageFormat: MapServiceImageFormat
        get() = MapServiceImageFormat.Factory.convertToPublic(coreWmsLayer.preferredImageFormat)
        set(value) {
            coreWmsLayer.setPreferredImageFormat(value.coreMapServiceImageFormat)
        }

    public val sublayers: StateFlow<List<LayerContent>>
        get() {
            if (!::_sublayers.isInitialized) {
                // Wraps the core sublayer collection once; the same StateFlow is returned on every
                // later read.
                _sublayers = ObservableListFlow(coreWmsLayer.sublayers)
            }
            return _sublayers
        }

    /**
     * May be null, for example when the layer was built from layer infos rather than a URL.
     */
    public val url: String?
        get() = coreWmsLayer.getURL()

    public val version: WmsVersion
        get() = WmsVersion.Factory.convertToPublic(coreWmsLayer.getVersion())

    internal object Factory : WrapperCachingFactory<CoreWMSLayer, WmsLayer>(::WmsLayer)
}
