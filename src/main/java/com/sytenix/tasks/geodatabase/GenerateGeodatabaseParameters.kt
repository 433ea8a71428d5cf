package com.sytenix.tasks.geodatabase

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGenerateGeodatabaseParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Defines a set of parameters to be used when generating a geodatabase.
 */
public class GenerateGeodatabaseParameters internal constructor(
    internal val coreGenerateGeodatabaseParameters: CoreGenerateGeodatabaseParameters,
    addToCache: Boolean
) {

    /**
     * Creates an empty GenerateGeodatabaseParameters object.
     */
    public constructor() : this(CoreGenerateGeodatabaseParameters(), true)

    /**
     * The public constructor always passes true, so a freshly built object is registered against
     * its new core object.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGenerateGeodatabaseParameters, this)
        }
    }

    /**
     * Clones the GenerateGeodatabaseParameters.
     *
     * @return The cloned GenerateGeodatabaseParameters.
     */
    public fun clone(): GenerateGeodatabaseParameters =
        Factory.convertToPublic(coreGenerateGeodatabaseParameters.clone())!!

    /**
     * Holds the wrapper for the core extent. While this is null, the getter asks the core again on
     * every read, so a core extent that converts to null is re-read each time.
     */
    private var _extent: Geometry? = null

    /**
     * The extent for which data will be taken out to create a local geodatabase.
     *
     * @see Geometry
     */
    public var extent: Geometry?
        get() = _extent ?: Geometry.Factory.convertToPublic(coreGenerateGeodatabaseParameters.extent).also {
            _extent = it
        }
        set(value) {
            // The cache and the core value are kept in step; setting only the core would leave the
            // getter returning the old wrapper. Null also clears the core extent.
            _extent = value
            coreGenerateGeodatabaseParameters.extent = value?.coreGeometry
        }

    /**
     * Filled on first read; later reads return this same list instance instead of converting the
     * core list again.
     */
    private var _layerOptions: MutableListImpl<GenerateLayerOption>? = null

    /**
     * The list containing data options for each layer and table to be generated.
     * Each layer and table will be included in the geodatabase unless [GenerateLayerOption.queryOption] is [GenerateLayerQueryOption.None].
     */
    public val layerOptions: List<GenerateLayerOption>
        get() = _layerOptions ?: coreGenerateGeodatabaseParameters.layerOptions.convertToPublic<GenerateLayerOption>().also {
            _layerOptions = it
        }

    private var _outSpatialReference: SpatialReference? = null

    /**
     * The spatial reference for the output geodatabase.
     * When not specified, the output geodatabase will be in the same spatial reference used by services.
     */
    public var outSpatialReference: SpatialReference?
        get() = _outSpatialReference ?: SpatialReference.Factory.convertToPublic(
            coreGenerateGeodatabaseParameters.outSpatialReference
        ).also {
            _outSpatialReference = it
        }
        set(value) {
            // This follows the extent pattern: the cached wrapper and the core value are updated
            // together, and null clears both.
            _outSpatialReference = value
            coreGenerateGeodatabaseParameters.outSpatialReference = value?.coreSpatialReference

        }


    /**
     * No cached copy is kept: reads and writes go straight to the core object, so the value always
     * reflects the core state.
     */
    public var returnAttachments: Boolean
        get() = coreGenerateGeodatabaseParameters.returnAttachments
        set(value) {
            coreGenerateGeodatabaseParameters.returnAttachments = value
        }

    public var syncAnnotations: Boolean
        get() = coreGenerateGeodatabaseParameters.syncAnnotations
        set(value) {
            coreGenerateGeodatabaseParameters.syncAnnotations = value
        }

    /**
     * Specifies whether contingent values will be synchronized or not.
     * When synchronizing contingent values, local (client) features will be updated with:
     *
     * - Contingent value definitions associated with the previous checkout.
     * - Contingent value definitions associated with the current checkout and contingent value definitions.
     *
     * Contingent values from the server will not be saved in the local (client).
     *
     * When `false` local edits made to ranges with invalid contingent values will continue to have invalid contingent values
     * and constraint violations. When `true` 'invalid contingent values' messages will be displayed.
     */
    public var syncContingentValues: Boolean
        get() = coreGenerateGeodatabaseParameters.syncContingentValues
        set(value) {
            coreGenerateGeodatabaseParameters.syncContingentValues = value
        }

    /**
     * When false, dimensions will be empty in a non-versioned mobile geodatabase.
     *
     * Note that cadastral fabric layers in a non-versioned mobile geodatabase can generate and edit dimension features locally
     * and sync those features to the server if this option is set to `true`.
     */
    public var syncDimensions: Boolean
        get() = coreGenerateGeodatabaseParameters.syncDimensions
        set(value) {
            coreGenerateGeodatabaseParameters.syncDimensions = value
        }

    /**
     * The [SyncModel] that indicates if the data will synchronize in a two-way workflow with the server, or if data will either be
     * checked out to the server or one-way from the server.
     */
    public var syncModel: SyncModel
        get() = SyncModel.Factory.convertToPublic(coreGenerateGeodatabaseParameters.syncModel)
        set(value) {
            coreGenerateGeodatabaseParameters.syncModel = value.coreSyncModel
        }


    /**
     * A setting for how utility networks are synchronized. When set to [UtilityNetworkSyncMode.None], utility networks are not supported.
     */
    public var utilityNetworkSyncMode: UtilityNetworkSyncMode
        get() = UtilityNetworkSyncMode.Factory.convertToPublic(coreGenerateGeodatabaseParameters.utilityNetworkSyncMode)
        set(value) {
            coreGenerateGeodatabaseParameters.utilityNetworkSyncMode = value.coreUtilityNetworkSyncMode
        }


    /**
     * Direction to synchronize attachments on full-sync. Local edits will always be uploaded as they will for any
     * geodatabase regardless of [AttachmentSyncDirection].
     */
    public var attachmentSyncDirection: AttachmentSyncDirection
        get() = AttachmentSyncDirection.Factory.convertToPublic(coreGenerateGeodatabaseParameters.attachmentSyncDirection)
        set(value) {
            // Only the core value is stored. The getter converts back on each read to the matching
            // singleton, so no cached field is needed.
            coreGenerateGeodatabaseParameters.attachmentSyncDirection = value.coreAttachmentSyncDirection
        }

    /**
     * Factory to create instances of [GenerateGeodatabaseParameters]
     */
    internal object Factory :
        WrapperCachingFactory<CoreGenerateGeodatabaseParameters, GenerateGeodatabaseParameters>(::GenerateGeodatabaseParameters)
}
