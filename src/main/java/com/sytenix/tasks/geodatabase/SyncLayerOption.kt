package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides the sync option for a layer incorporated in an offline map. The layer is
 * specified using its layer ID, and the parameter specifies the sync direction that will be
 * performed.
 */
public class SyncLayerOption internal constructor(
    internal val coreSyncLayerOption: CoreSyncLayerOption
) {

    /**
     * Creates a sync layer option for the given layer ID, which defaults to 0.
     */
    public constructor(layerId: Long = 0) : this(CoreSyncLayerOption(layerId))

    /**
     * Creates a sync layer option for the given layer ID and the direction that will be
     * applied to the sync process for that layer.
     */
    public constructor(layerId: Long, syncDirection: SyncDirection) : this(
        CoreSyncLayerOption(layerId, syncDirection.coreSyncDirection)
    )

    /**
     * Creates a copy of this SyncLayerOption.
     */
    public fun clone(): SyncLayerOption = Factory.convertToPublic(coreSyncLayerOption.clone())!!

    /**
     * The ID defined for a layer. This ID corresponds to the integer value of [Layer.layerId].
     */
    public var layerId: Long
        get() = coreSyncLayerOption.layerId
        set(value) {
            // Writes straight into the core object, so every holder of this wrapper sees the new
            // ID.
            coreSyncLayerOption.layerId = value
        }

    /**
     * The direction that will be applied to the sync process for a layer.
     */
    public var syncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreSyncLayerOption.syncDirection)
        set(value) {
            // Only the core value is stored; the getter maps it back to the matching SyncDirection
            // on every read.
            coreSyncLayerOption.syncDirection = value.coreSyncDirection
        }

    /**
     * Wraps an existing core object through the internal constructor. clone() relies on this and
     * asserts a non-null result with !!.
     */
    internal object Factory :
        WrappingFactory<CoreSyncLayerOption, SyncLayerOption>(::SyncLayerOption)
}
