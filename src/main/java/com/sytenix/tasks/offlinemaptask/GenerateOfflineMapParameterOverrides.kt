/*
 * Exposes a core parameter-overrides object through public collections: three maps from
 * OfflineMapParametersKey to tile cache, vector tile and geodatabase parameters, and lists of
 * online layers and tables. Each property converts its core collection with convertToPublic on
 * first read, stores the result in a private backing field, and returns that same object on every
 * later read of this wrapper. No conversion happens at construction, so a property that is never
 * read never calls into the core object.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGenerateOfflineMapParameterOverrides
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesParameters
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters
import com.sytenix.tasks.tilecache.ExportTileCacheParameters

/**
 * Overrides of the parameters used to generate an offline map, keyed per layer or table.
 */
public class GenerateOfflineMapParameterOverrides internal constructor(
    internal val coreGenerateOfflineMapParameterOverrides: CoreGenerateOfflineMapParameterOverrides
) {
    /**
     * Stays null until the first read of exportTileCacheParameters, and the dictionary it then
     * holds allows a null value for any key.
     */
    private var _exportTileCacheParameters: MutableDictionaryImpl<OfflineMapParametersKey, ExportTileCacheParameters?>? = null
    public val exportTileCacheParameters: Map<OfflineMapParametersKey, ExportTileCacheParameters?>
        get() {
            // Because of the null check, the core getter and the conversion run only on a read
            // that finds the field still null, and later reads reuse the stored map; the same
            // pattern repeats in the four properties below.
            if (_exportTileCacheParameters == null) _exportTileCacheParameters = coreGenerateOfflineMapParameterOverrides.getExportTileCacheParameters().convertToPublic()
            return _exportTileCacheParameters!!
        }

    private var _exportVectorTilesParameters: MutableDictionaryImpl<OfflineMapParametersKey, ExportVectorTilesParameters?>? = null
    public val exportVectorTilesParameters: Map<OfflineMapParametersKey, ExportVectorTilesParameters?>
        get() {
            if (_exportVectorTilesParameters == null) _exportVectorTilesParameters = coreGenerateOfflineMapParameterOverrides.getExportVectorTilesParameters().convertToPublic()
            return _exportVectorTilesParameters!!
        }

    private var _generateGeodatabaseParameters: MutableDictionaryImpl<OfflineMapParametersKey, GenerateGeodatabaseParameters?>? = null
    public val generateGeodatabaseParameters: Map<OfflineMapParametersKey, GenerateGeodatabaseParameters?>
        get() {
            if (_generateGeodatabaseParameters == null) _generateGeodatabaseParameters = coreGenerateOfflineMapParameterOverrides.getGenerateGeodatabaseParameters().convertToPublic()
            return _generateGeodatabaseParameters!!
        }

    private var _onlineLayers: MutableListImpl<Layer>? = null
    public val onlineLayers: List<Layer>
        get() {
            // The explicit Layer type argument sets the element type for converting the core list;
            // onlineTables does the same with ServiceFeatureTable.
            if (_onlineLayers == null) _onlineLayers = coreGenerateOfflineMapParameterOverrides.getOnlineLayers().convertToPublic<Layer>()
            return _onlineLayers!!
        }

    private var _onlineTables: MutableListImpl<ServiceFeatureTable>? = null
    public val onlineTables: List<ServiceFeatureTable>
        get() {
            if (_onlineTables == null) _onlineTables = coreGenerateOfflineMapParameterOverrides.getOnlineTables().convertToPublic<ServiceFeatureTable>()
            return _onlineTables!!
        }

    /**
     * Builds a wrapper by passing the core object straight to the internal constructor.
     */
    public object Factory : WrappingFactory<CoreGenerateOfflineMapParameterOverrides, GenerateOfflineMapParameterOverrides>({
        GenerateOfflineMapParameterOverrides(it)
    })

}
