package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncDirection

/**
 * Direction for the synchronization of the geodatabase.
 *
 */
public sealed class SyncDirection(
    internal val coreSyncDirection: CoreSyncDirection
) {
    /**
     * Do not synchronize changes.
     *
     */
    public object None : SyncDirection(CoreSyncDirection.NONE)

    /**
     * Synchronize changes on the service back to the local geodatabase.
     *
     */
    public object Download : SyncDirection(CoreSyncDirection.DOWNLOAD)

    /**
     * Synchronize changes from the local geodatabase to the service.
     *
     */
    public object Upload : SyncDirection(CoreSyncDirection.UPLOAD)

    /**
     * Synchronize changes in both directions, from the local geodatabase to the service
     * and back down to the local geodatabase.
     *
     */
    public object Bidirectional : SyncDirection(CoreSyncDirection.BIDIRECTIONAL)

    /**
     * Maps each core direction back to its shared singleton object. The `when` has no else branch,
     * so a new core constant must get a case here before this compiles.
     */
    internal object Factory {

        /**
         * Creates the public equivalent of this [coreSyncDirection].
         */
        fun convertToPublic(coreSyncDirection: CoreSyncDirection): SyncDirection = when (coreSyncDirection) {
            // The same object is always returned for a given core value, so a direction read back
            // from core equals the one that was set.
            CoreSyncDirection.NONE -> None
            CoreSyncDirection.DOWNLOAD -> Download
            CoreSyncDirection.UPLOAD -> Upload
            CoreSyncDirection.BIDIRECTIONAL -> Bidirectional
        }
    }
}
