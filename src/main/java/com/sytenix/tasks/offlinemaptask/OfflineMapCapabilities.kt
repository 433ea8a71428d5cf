package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapCapabilities
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer

/**
 * Represents the capability information returned from the server for a given offline map or
 * utility network service. Includes the [Map] or [UtilityNetwork] level capability,
 * as well as capability for each layer.
 */
public class OfflineMapCapabilities(
    internal val coreOfflineMapCapabilities: CoreOfflineMapCapabilities
) {
    /**
     * Map of table capabilities.
     */
    private var _tableCapabilities:
            MutableDictionaryImpl<FeatureTable, OfflineCapability>? = null

    /**
     * Map of layer capabilities.
     */
    private var _layerCapabilities: MutableDictionaryImpl<Layer, OfflineCapability>? = null

    /**
     * Indicates whether the capabilities contain errors.
     */
    public val hasErrors: Boolean
        get() = coreOfflineMapCapabilities.getHasErrors()

    /**
     * Gets the map of offline layer capabilities associated with the capability for a map or
     * utility network.
     *
     * @see [Layer.offlineCapability]
     */
    public val layerCapabilities: Map<Layer, OfflineCapability>
        get() = _layerCapabilities ?: coreOfflineMapCapabilities.getLayerCapabilities()
            .convertToPublic<Layer, OfflineCapability>().also { _layerCapabilities = it }

    /**
     * Gets the map of offline table capabilities associated with the capability for a map or
     * utility network.
     *
     * @see FeatureTable.offlineCapability
     */
    public val tableCapabilities: Map<FeatureTable, OfflineCapability>
        get() = _tableCapabilities ?: coreOfflineMapCapabilities.getTableCapabilities()
            .convertToPublic<FeatureTable, OfflineCapability>().also { _tableCapabilities = it }

    /**
     * Builds an OfflineMapCapabilities around an existing core object through the primary
     * constructor. The layer and table maps are converted on first read and then reused by this
     * wrapper, so later reads return the same map instance. hasErrors is not cached and always
     * reads the core object.
     */
    public object Factory :
        WrappingFactory<CoreOfflineMapCapabilities, OfflineMapCapabilities>(::OfflineMapCapabilities)
}
