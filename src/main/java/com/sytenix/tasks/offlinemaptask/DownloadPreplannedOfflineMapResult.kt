package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.layers.Layer

/**
 * The results of a [DownloadPreplannedOfflineMapJob].
 */
public class DownloadPreplannedOfflineMapResult internal constructor(
    internal val coreDownloadPreplannedOfflineMapResult: CoreDownloadPreplannedOfflineMapResult
) {

    /**
     * True if the job was completed with errors. Layers or tables with errors will have errors in
     * layerErrors or tableErrors.
     */
    public val hasErrors: Boolean
        get() = coreDownloadPreplannedOfflineMapResult.getHasErrors()

    /**
     * Gets the map of [Layer] to [Throwable]s
     */
    private lateinit var _layerErrors: MutableDictionaryImpl<Layer, Throwable>
    public val layerErrors: Map<Layer, Throwable>
        get() {
            // The dictionary is converted on first access and then reused. Later reads return the
            // same map instance, not a fresh copy.
            if (!::_layerErrors.isInitialized) {
                _layerErrors = coreDownloadPreplannedOfflineMapResult.getLayerErrors().convertToPublic()
            }
            return _layerErrors
        }



    /**
     * Gets the map of [FeatureTable] to [Throwable]s
     */
    private lateinit var _tableErrors: MutableDictionaryImpl<FeatureTable, Throwable>
    public val tableErrors: Map<FeatureTable, Throwable>
        get() {
            // This is converted once like the layer errors, so every read shares one map instance.
            if (!::_tableErrors.isInitialized) {
                _tableErrors = coreDownloadPreplannedOfflineMapResult.getTableErrors().convertToPublic()
            }
            return _tableErrors
        }



    private lateinit var _mobileMapPackage: MobileMapPackage

    /**
     * Gets the [MobileMapPackage] object created from job.
     */
    public val mobileMapPackage: MobileMapPackage
        get() = if (::_mobileMapPackage.isInitialized) {
            _mobileMapPackage
        } else {
            // The !! throws if the core result has no package. After the first success, the same
            // MobileMapPackage instance is returned.
            MobileMapPackage.Factory.convertToPublic(
                coreDownloadPreplannedOfflineMapResult.getMobileMapPackage()
            )!!.also { _mobileMapPackage = it }
        }

    private lateinit var _offlineMap: ArcGISMap

    /**
     * Gets the [ArcGISMap] object containing the local data.
     */
    public val offlineMap: ArcGISMap
        get() = if (::_offlineMap.isInitialized) {
            _offlineMap
        } else {
            // The !! throws if the core result holds no offline map. The converted map is kept, so
            // callers share one instance.
            ArcGISMap.Factory.convertToPublic(coreDownloadPreplannedOfflineMapResult.getOfflineMap())!!
                .also { _offlineMap = it }
        }

    internal object Factory : WrappingFactory<
        CoreDownloadPreplannedOfflineMapResult,
        DownloadPreplannedOfflineMapResult
        >(::DownloadPreplannedOfflineMapResult)
}
