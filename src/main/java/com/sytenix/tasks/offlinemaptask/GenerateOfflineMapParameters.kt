package com.sytenix.tasks.offlinemaptask

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGenerateOfflineMapParameters
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.exportvectortiles.EsriVectorTilesDownloadOption
import com.sytenix.tasks.geodatabase.AttachmentSyncDirection

/**
 * Contains the input settings for creating an offline map.
 *
 * You can select the extent, levels of scale, and other basic parameters. A reference basemap can be specified by
 * [referenceBasemapDirectory] and [referenceBasemapFilename].
 */
public class GenerateOfflineMapParameters internal constructor(
    internal val coreGenerateOfflineMapParameters: CoreGenerateOfflineMapParameters
) {
    /**
     * Caches the public wrapper so repeated reads of areaOfInterest return the same Geometry
     * instance instead of converting the core geometry each time. The setter keeps it in step with
     * the core value.
     */
    private var _areaOfInterest: Geometry? = null
    /**
     * Caches the public wrapper for itemInfo in the same way as _areaOfInterest, and the setter
     * keeps it in step with the core value in the same way.
     */
    private var _itemInfo: OfflineMapItemInfo? = null

    /**
     * Creates and returns a default GenerateOfflineMapParameters.
     */
    public constructor() : this(
        coreGenerateOfflineMapParameters = CoreGenerateOfflineMapParameters()
    )

    /**
     * Creates and returns a new GenerateOfflineMapParameters instance with the given [areaOfInterest], [minScale]
     * and [maxScale]. A missing, NaN or negative scale is stored as `0.0`. All other values are set to their
     * defaults.
     */
    public constructor(
        areaOfInterest: Geometry,
        minScale: Double? = null,
        maxScale: Double? = null
    ) : this(
        coreGenerateOfflineMapParameters = CoreGenerateOfflineMapParameters(
            areaOfInterest.coreGeometry,
            minScale?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0,
            maxScale?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0
        )
    ) {
        // The caller's geometry is cached as given, so areaOfInterest returns this exact object
        // rather than a fresh conversion of the core geometry.
        _areaOfInterest = areaOfInterest
    }

    /**
     * The geometry that constrains the extent for which offline data will be
     * generated.
     */
    public var areaOfInterest: Geometry?
        get() = _areaOfInterest ?: coreGenerateOfflineMapParameters.areaOfInterest.let {
            // Only a non-null conversion is cached. If it yields null, nothing is stored and the
            // next read tries the conversion again.
            Geometry.Factory.convertToPublic(it)?.also { geometry -> _areaOfInterest = geometry }
        }
        set(value) {
            // The cache and the core value are replaced together, so a read never returns a
            // geometry the core no longer holds.
            _areaOfInterest = value
            coreGenerateOfflineMapParameters.areaOfInterest = value?.coreGeometry
        }

    /**
     * The direction of attachment synchronization for synchronization capable
     * data.
     */
    public var attachmentSyncDirection: AttachmentSyncDirection
        get() = AttachmentSyncDirection.Factory.convertToPublic(coreGenerateOfflineMapParameters.attachmentSyncDirection)
        set(value) {
            coreGenerateOfflineMapParameters.attachmentSyncDirection = value.coreAttachmentSyncDirection
        }

    /**
     * When `true`, attempts to recover from errors encountered downloading from
     * the portal by skipping non-vital operations (i.e. the layer, table, or attachment that
     * errored will simply be skipped).
     *
     * Warning: Setting this to `true` can put the resulting offline map into a state where it
     * contains errors.
     */
    public var continueOnErrors: Boolean
        get() = coreGenerateOfflineMapParameters.continueOnErrors
        set(value) {
            coreGenerateOfflineMapParameters.continueOnErrors = value
        }

    /**
     * The destination table row filter. Specifies whether to return only the schema or both schema and data for the
     * downloaded feature services.
     */
    public var destinationTableRowFilter: DestinationTableRowFilter
        get() = DestinationTableRowFilter.Factory.convertToPublic(coreGenerateOfflineMapParameters.destinationTableRowFilter)
        set(value) {
            coreGenerateOfflineMapParameters.destinationTableRowFilter = value.coreDestinationTableRowFilter
        }

    /**
     * The download options for Esri vector tile cache. Specifies how a vector tiles package should be generated when
     * the offline map task is requested to generate a vector item package.
     */
    public var esriVectorTilesDownloadOption: EsriVectorTilesDownloadOption
        get() = EsriVectorTilesDownloadOption.Factory.convertToPublic(coreGenerateOfflineMapParameters.esriVectorTilesDownloadOption)
        set(value) {
            coreGenerateOfflineMapParameters.esriVectorTilesDownloadOption = value.coreEsriVectorTilesDownloadOption
        }

    /**
     * If `true`, then the basemap will be taken offline. If `false`,
     * the basemap will not be included in the offline map.
     */
    public var includeBasemap: Boolean
        get() = coreGenerateOfflineMapParameters.includeBasemap
        set(value) {
            coreGenerateOfflineMapParameters.includeBasemap = value
        }

    /**
     * Informational metadata describing the offline map.
     */
    public var itemInfo: OfflineMapItemInfo?
        get() = _itemInfo ?: coreGenerateOfflineMapParameters.itemInfo.let {
            // Only a non-null conversion is cached. If it yields null, nothing is stored and the
            // next read tries the conversion again.
            OfflineMapItemInfo.Factory.convertToPublic(it)?.also { info -> _itemInfo = info }
        }
        set(value) {
            // The cache and the core value are replaced together, so a read never returns item
            // info the core no longer holds.
            _itemInfo = value
            coreGenerateOfflineMapParameters.itemInfo = value?.coreOfflineMapItemInfo
        }

    /**
     * The maximum scale for the generated offline map. To disable, set to `null` or `0.0`.
     * A NaN or negative value is stored as `0.0`; a disabled scale reads back as `null`.
     */
    public var maxScale: Double?
        get() = coreGenerateOfflineMapParameters.maxScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // null, NaN and negative values are all stored as 0.0, and the getter maps 0.0 back to
            // null. For example, setting -5.0 reads back as null, while 25000.0 reads back as
            // 25000.0.
            coreGenerateOfflineMapParameters.maxScale = value?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0
        }

    /**
     * The minimum scale for the generated offline map. To disable, set to `null` or `0.0`.
     * A NaN or negative value is stored as `0.0`; a disabled scale reads back as `null`.
     */
    public var minScale: Double?
        get() = coreGenerateOfflineMapParameters.minScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // Same rule as maxScale: null, NaN or -1.0 are stored as 0.0 and read back as null,
            // while a positive value such as 50000.0 is kept unchanged.
            coreGenerateOfflineMapParameters.minScale = value?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0
        }

    /**
     * Whether to include items marked as online-only.
     */
    public var onlineOnlyServicesOption: OnlineOnlyServicesOption
        get() = OnlineOnlyServicesOption.Factory.convertToPublic(coreGenerateOfflineMapParameters.onlineOnlyServicesOption)
        set(value) {
            coreGenerateOfflineMapParameters.onlineOnlyServicesOption = value.coreOnlineOnlyServicesOption
        }

    /**
     * The relative path from the offline map directory to the generated
     * reference basemap files directory.
     */
    public var referenceBasemapDirectory: String?
        get() = coreGenerateOfflineMapParameters.referenceBasemapDirectory
        set(value) {
            coreGenerateOfflineMapParameters.referenceBasemapDirectory = value
        }

    /**
     * The filename of the reference basemap that should be generated in
     * [referenceBasemapDirectory].
     */
    public var referenceBasemapFilename: String
        get() = coreGenerateOfflineMapParameters.referenceBasemapFilename
        set(value) {
            coreGenerateOfflineMapParameters.referenceBasemapFilename = value
        }

    /**
     * The options to return attachments. For more information see
     * `ReturnLayerAttachmentOption`
     */
    public var returnLayerAttachmentOption: ReturnLayerAttachmentOption
        get() = ReturnLayerAttachmentOption.Factory.convertToPublic(coreGenerateOfflineMapParameters.returnLayerAttachmentOption)
        set(value) {
            coreGenerateOfflineMapParameters.returnLayerAttachmentOption = value.coreReturnLayerAttachmentOption
        }

    /**
     * Whether to download only schema or both schema and data for editable layers.
     * `true` if only the schema should be downloaded for editable layers, `false` if both
     * schema and data should be downloaded.
     */
    public var returnSchemaOnlyForEditableLayers: Boolean
        get() = coreGenerateOfflineMapParameters.returnSchemaOnlyForEditableLayers
        set(value) {
            coreGenerateOfflineMapParameters.returnSchemaOnlyForEditableLayers = value
        }

    /**
     * The layer update option for synchronising feature services in the offline map.
     */
    public var updateMode: GenerateOfflineMapUpdateMode
        get() = GenerateOfflineMapUpdateMode.Factory.convertToPublic(coreGenerateOfflineMapParameters.updateMode)
        set(value) {
            coreGenerateOfflineMapParameters.updateMode = value.coreGenerateOfflineMapUpdateMode
        }

    /**
     * Whether definition expression filters are applied when layers are taken offline.
     */
    public var isDefinitionExpressionFilterEnabled: Boolean
        get() = coreGenerateOfflineMapParameters.isDefinitionExpressionFilterEnabled
        set(value) {
            coreGenerateOfflineMapParameters.isDefinitionExpressionFilterEnabled = value
        }

    /**
     * Wraps an existing core object. The caches start empty, so areaOfInterest and itemInfo are
     * converted from the core values on their first read.
     */
    internal object Factory :
        WrappingFactory<CoreGenerateOfflineMapParameters, GenerateOfflineMapParameters>(
            ::GenerateOfflineMapParameters
        )
}

/**
 * The core element wrapping these parameters.
 */
internal val GenerateOfflineMapParameters.coreElementForGenerateOfflineMapParameters: CoreElement
    get() = CoreElement.fromGenerateOfflineMapParameters(
        coreGenerateOfflineMapParameters
    )
