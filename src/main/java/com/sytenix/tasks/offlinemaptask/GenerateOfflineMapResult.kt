package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGenerateOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.layers.Layer

/**
 * Returns information about the ArcGISMap that is taken offline,
 * including an overall error flag and any errors that occur with specific
 * layers or tables.
 */
public class GenerateOfflineMapResult internal constructor(
    internal val coreGenerateOfflineMapResult: CoreGenerateOfflineMapResult
) {
    /**
     * Each field is filled on first access to its property and reused afterwards, so each core
     * value is converted at most once per result object.
     */
    private lateinit var _layerErrors: MutableDictionaryImpl<Layer, Throwable>
    private lateinit var _mobileMapPackage: MobileMapPackage
    private lateinit var _offlineMap: ArcGISMap
    private lateinit var _tableErrors: MutableDictionaryImpl<FeatureTable, Throwable>

    /**
     * Whether there is an error in any part of the offline map.
     *
     * If `false`, no errors occurred during the generation of the offline map.
     *
     * See [layerErrors] and [tableErrors] for a breakdown of problems encountered.
     */
    public val hasErrors: Boolean
        get() = coreGenerateOfflineMapResult.hasErrors

    /**
     * Map of errors that occurred while capturing offline data for the layers of the map from which the offline map
     * was created.
     *
     * If empty, there are no known issues with layers.
     */
    public val layerErrors: Map<Layer, Throwable>
        get() {
            // Converts only on the first read. Every later read returns the same dictionary
            // instance.
            if (!::_layerErrors.isInitialized) {
                _layerErrors = coreGenerateOfflineMapResult.layerErrors.convertToPublic()
            }
            return _layerErrors
        }

    /**
     * The mobile map package of the offline map.
     */
    public val mobileMapPackage: MobileMapPackage
        get() {
            if (!::_mobileMapPackage.isInitialized) {
                // The !! throws NullPointerException if the conversion yields null, because the
                // property type allows no null.
                _mobileMapPackage =
                    MobileMapPackage.Factory.convertToPublic(coreGenerateOfflineMapResult.mobileMapPackage)!!
            }
            return _mobileMapPackage
        }

    /**
     * The ArcGISMap that has been taken offline.
     *
     * See [hasErrors] to determine if there are any errors present.
     */
    public val offlineMap: ArcGISMap
        get() {
            if (!::_offlineMap.isInitialized) {
                // The !! throws NullPointerException if the conversion yields null, because
                // offlineMap is declared non-null.
                _offlineMap = ArcGISMap.Factory.convertToPublic(coreGenerateOfflineMapResult.offlineMap)!!
            }
            return _offlineMap
        }

    /**
     * Map of errors that occurred while capturing offline data for the feature
     * tables of the map associated with [offlineMap].
     *
     * If empty, there are no known issues with tables.
     */
    public val tableErrors: Map<FeatureTable, Throwable>
        get() {
            if (!::_tableErrors.isInitialized) {
                _tableErrors = coreGenerateOfflineMapResult.tableErrors.convertToPublic()
            }
            return _tableErrors
        }

    /**
     * Wraps an existing core result. Its lazy fields start uninitialized and are converted on
     * demand.
     */
    internal object Factory :
        WrappingFactory<CoreGenerateOfflineMapResult, GenerateOfflineMapResult>(
            ::GenerateOfflineMapResult
        )
}
