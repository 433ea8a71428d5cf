package com.sytenix.data

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.OgcAxisOrder
import com.sytenix.mapping.layers.WfsLayerInfo

import java.util.concurrent.CancellationException

/** 
 * A feature table backed by features pulled from a WFS (Web Feature Service).
 */
public class WfsFeatureTable(
    internal val coreWfsFeatureTable: CoreWFSFeatureTable, addToCache: Boolean
) : FeatureTable(coreWfsFeatureTable, false) {

    /** 
     * Creates a WFS feature table using the given URL and table name (feature type name).
     */
    public constructor(url: String, tableName: String) : this(
        CoreWFSFeatureTable(url, tableName), true
    )

    /** 
     * Creates a WFS feature table using the `layerInfo` object.
     */
    public constructor(layerInfo: WfsLayerInfo) : this(
        CoreWFSFeatureTable(layerInfo.coreWfsLayerInfo), true
    ) {
        // Keep the caller's instance so layerInfo returns it without converting the core value.
        _layerInfo = layerInfo
    }

    /**
     * The superclass gets false, so registration with Factory happens only here. Both public
     * constructors pass true, which maps coreWfsFeatureTable to this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreWfsFeatureTable, this)
        }
    }

    private var _preferredSpatialReference: SpatialReference? = null

    private var _layerInfo: WfsLayerInfo? = null

    /** 
     * Determines the axis order of the longitude/latitude for the WFS service.
     */
    public var axisOrder: OgcAxisOrder
        get() = OgcAxisOrder.Factory.convertToPublic(coreWfsFeatureTable.axisOrder)
        set(value) {
            coreWfsFeatureTable.axisOrder = value.coreOgcAxisOrder
        }

    /** 
     * The mode used to request features from the service.
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(
            coreWfsFeatureTable.featureRequestMode
        )
        set(value) {
            coreWfsFeatureTable.featureRequestMode = value.coreFeatureRequestMode
        }

    /** 
     * Determines the axis order of the longitude/latitude for the spatial query geometry.
     */
    public var filterAxisOrder: OgcAxisOrder
        get() = OgcAxisOrder.Factory.convertToPublic(coreWfsFeatureTable.filterAxisOrder)
        set(value) {
            coreWfsFeatureTable.filterAxisOrder = value.coreOgcAxisOrder
        }

    /** 
     * The layer info for the WFS feature service.
     */
    public val layerInfo: WfsLayerInfo
        get() = _layerInfo ?: WfsLayerInfo.Factory.convertToPublic(
            coreWfsFeatureTable.layerInfo
        )!!.also {
            // layerInfo is read-only, so the first value, from the constructor or the first
            // conversion, is kept for later reads.
            _layerInfo = it
        }

    /** 
     * The preferred spatial reference to use for spatial operations on features 
     * managed by the feature table.
     */
    public var preferredSpatialReference: SpatialReference?
        get() = _preferredSpatialReference ?: SpatialReference.Factory.convertToPublic(
            coreWfsFeatureTable.preferredSpatialReference).also {
            // Cache the conversion. A null result is not cached and is converted again on the next
            // read.
            _preferredSpatialReference = it
        }
        set(value) { _preferredSpatialReference = value; 
            // Keep the cache and the core in step. Null clears both.
            coreWfsFeatureTable.preferredSpatialReference = value?.coreSpatialReference
        }

    /** 
     * The full URL to the WFS service.
     */
    public val url: String
        get() = coreWfsFeatureTable.url

    /** 
     * Populates the feature table with the results pulled from the WFS service 
     * with a specified XML request.
     */
    public suspend fun populateFromService(
        xmlRequest: String?,
        clearCache: Boolean
    ): Result<FeatureQueryResult> = runCatching {
        // The `!!` on the task wrapper and on the result throws on null, and runCatching turns
        // that into a failed Result. Cancellation is rethrown below.
        CoreTaskWrapper.Factory.convertToPublic(
            coreWfsFeatureTable.populateFromServiceWithXML(xmlRequest, clearCache)
        )!!.await { coreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
        }
    }.onFailure {
        // cancellation is propagated rather than wrapped in the result
        if (it is CancellationException) throw it
    }

    /** 
     * Populates the feature table with the results pulled from the WFS service 
     * based on provided query parameters.
     */
    public suspend fun populateFromService(
        parameters: QueryParameters?, clearCache: Boolean, outFields: Iterable<String>?
    ): Result<FeatureQueryResult> = runCatching {
        // Same flow as the XML overload. Null parameters are passed to the core as null, and
        // outFields go across as a string vector.
        CoreTaskWrapper.Factory.convertToPublic(
            coreWfsFeatureTable.populateFromService(
                parameters?.coreQueryParameters, 
                clearCache, 
                outFields?.createCoreVector(CoreElementType.STRING)
            )
        )!!.await { coreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
        }
    }.onFailure {
        // cancellation is propagated rather than wrapped in the result
        if (it is CancellationException) throw it
    }

    /** 
     * Factory to create a [WfsFeatureTable] from a [CoreWFSFeatureTable].
     */
    public object Factory : WrapperCachingFactory<CoreWFSFeatureTable, WfsFeatureTable>(::WfsFeatureTable)
}
