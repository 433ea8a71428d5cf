package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapSyncResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer

/**
 * The result of synchronizing a previously taken offline map using the [OfflineMapSyncJob].
 */
public class OfflineMapSyncResult internal constructor(
    internal val coreOfflineMapSyncResult: CoreOfflineMapSyncResult
) {
    /**
     * Indicates if any sync feature transactions with the service resulted in an error.
     */
    public val hasErrors: Boolean
        get() = coreOfflineMapSyncResult.hasErrors

    /**
     * Indicates whether the mobile map package must be reopened for the basemap and any
     * sublayers to be reflected in the [layerResults].
     */
    public fun isMobileMapPackageReopenRequired(): Boolean {
        // This is read from the core on every call; nothing is cached here.
        return coreOfflineMapSyncResult.isMobileMapPackageReopenRequired
    }

    /**
     * This stays null until layerResults is first read. After that, the same converted map is
     * returned on every read.
     */
    private var _layerResults: MutableDictionaryImpl<Layer, OfflineMapSyncLayerResult>? = null

    /**
     * The synchronization result for each layer of the mobile map package.
     */
    public val layerResults: Map<Layer, OfflineMapSyncLayerResult>
        get() = _layerResults
            ?: coreOfflineMapSyncResult.layerResults.convertToPublic<Layer, OfflineMapSyncLayerResult>().also {
                _layerResults = it
            }

    /**
     * This stays null until tableResults is first read. After that, the same converted map is
     * returned on every read.
     */
    private var _tableResults: MutableDictionaryImpl<FeatureTable, OfflineMapSyncLayerResult>? = null

    /**
     * The synchronization result for each table of the mobile map package.
     */
    public val tableResults: Map<FeatureTable, OfflineMapSyncLayerResult>
        get() = _tableResults
            ?: coreOfflineMapSyncResult.tableResults.convertToPublic<FeatureTable, OfflineMapSyncLayerResult>().also {
                _tableResults = it
            }

    internal object Factory : WrappingFactory<CoreOfflineMapSyncResult, OfflineMapSyncResult>(
        ::OfflineMapSyncResult
    )
}
