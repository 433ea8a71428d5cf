package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncModel

/**
 * The synchronization model specifies whether the offline map's data will be synced on the geodatabase file
 * level or a feature layer level. It also defines whether data is synced on a feature layer or a geodatabase level.
 */
public sealed class SyncModel(internal val coreSyncModel: CoreSyncModel) {


    /**
     * Specifies a None synchronization model. When registered with the service, the data will not be
     * eligible for synchronization for this map layer.
     */
    public object None : SyncModel(CoreSyncModel.NONE)

    /**
     * Specifies that the geodatabase file level is what gets synchronized.
     */
    public object Geodatabase : SyncModel(CoreSyncModel.GEODATABASE)

    /**
     * Specifies that the sync to get delta will be only performed on a feature layer level.
     */
    public object Layer : SyncModel(CoreSyncModel.LAYER)

    internal object Factory {
        /**
         * The when has no else branch, so any new core value breaks compilation until it is mapped
         * here. Each value maps to a singleton, so the results can be compared by identity.
         */
        fun convertToPublic(
            coreSyncModel: CoreSyncModel
        ): SyncModel = when (coreSyncModel) {
            CoreSyncModel.NONE -> None
            CoreSyncModel.GEODATABASE -> Geodatabase
            CoreSyncModel.LAYER -> Layer
        }
    }
}
