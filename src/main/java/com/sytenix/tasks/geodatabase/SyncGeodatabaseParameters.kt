package com.sytenix.tasks.geodatabase

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncGeodatabaseParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters needed by the [SyncGeodatabaseJob] to synchronize a geodatabase from
 * a feature service. The parameters that determine which types of edits to download
 * and/or upload can be overridden using the layer options.
 */
public class SyncGeodatabaseParameters internal constructor(internal val coreSyncGeodatabaseParameters: CoreSyncGeodatabaseParameters) {
    /**
     * Determines how to synchronize the local geodatabase: download only, upload only, or both.
     */
    public var geodatabaseSyncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreSyncGeodatabaseParameters.geodatabaseSyncDirection)
        set(value) {
            // Only the core value is stored. The getter maps it back to the matching singleton
            // object on each read.
            coreSyncGeodatabaseParameters.geodatabaseSyncDirection = value.coreSyncDirection
        }
    /**
     * When `true`, enables rollback on failure. If any errors occur during the synchronization,
     * all the changes that were uploaded to the server are undone (rolled back), and the local
     * geodatabase is left in its original state when it began synchronization. No edits or change
     * information are returned.
     */
    public var shouldRollbackOnFailure: Boolean
        get() = coreSyncGeodatabaseParameters.rollbackOnFailure
        set(value) {
            // Writes straight through to the core parameters, so the core object holds all state.
            coreSyncGeodatabaseParameters.rollbackOnFailure = value
        }

    /**
     * Determines whether the geodatabase delta information is stored in the client geodatabase
     * after synchronization is complete.
     */
    public var keepGeodatabaseDeltas: Boolean
        get() = coreSyncGeodatabaseParameters.keepGeodatabaseDeltas
        set(value) {
            coreSyncGeodatabaseParameters.keepGeodatabaseDeltas = value
        }

    /**
     * Created from the core layer options on first read and then reused, so every read returns the
     * same list instance.
     */
    private var _layerOptions: MutableListImpl<SyncLayerOption>? = null

    /**
     * The list of [SyncLayerOption]s, specifying the type of edits from which to synchronize
     * specified layers and tables.
     */
    public val layerOptions: List<SyncLayerOption>
        get() = _layerOptions ?: coreSyncGeodatabaseParameters.layerOptions.convertToPublic<SyncLayerOption>().also {
            _layerOptions = it
        }

    /**
     * Creates a default [SyncGeodatabaseParameters].
     */
    public constructor(): this(CoreSyncGeodatabaseParameters())

    /**
     * Wraps a core parameters object received from native code without creating new core state.
     */
    internal object Factory : WrappingFactory<CoreSyncGeodatabaseParameters, SyncGeodatabaseParameters>(::SyncGeodatabaseParameters)

}
