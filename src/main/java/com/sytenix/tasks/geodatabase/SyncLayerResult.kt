package com.sytenix.tasks.geodatabase

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides the result of the sync operation performed to a layer.
 */
public class SyncLayerResult(internal val coreSyncLayerResult: CoreSyncLayerResult) {

    /**
     * The ID defined for a layer on the offline map. Valid for geodatabase synchronization.
     */
    public val layerId: Long?
        get() = if (coreSyncLayerResult.layerId == -1L) {
            // The core object reports -1 when there is no layer ID, and that value becomes null
            // here.
            null
        } else {
            // Any other value, including 0, is returned as it is.
            coreSyncLayerResult.layerId
        }

    /**
     * Returns the name of the sync result.
     */
    public val tableName: String
        get() = coreSyncLayerResult.tableName

    /**
     * List of edits that were performed with layer synchronization.
     */
    public val editResults: List<FeatureEditResult>
        get() = coreSyncLayerResult.editResults.convertToPublic()

    /**
     * Wraps core results. Each property reads through to the core object on every access, and
     * editResults is converted again on each call.
     */
    internal object Factory :
        WrappingFactory<CoreSyncLayerResult, SyncLayerResult>(::SyncLayerResult)
}
