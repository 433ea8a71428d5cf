package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreUtilityNetworkSyncMode

/**
 * The utility network synchronization mode is used to define the synchronization mode when synchronizing
 * a geodatabase that has its geometric network or utility network enabled.
 */
public sealed class UtilityNetworkSyncMode(internal val coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode) {

    /**
     * Synchronization occurs without regard for what is enabled as a geometric network or utility network.
     */
    public object None : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.NONE)

    /**
     * The geodatabase has its geometric network or utility network enabled.
     * Synchronization occurs without synchronizing edits related to the geometric or
     * utility network topology.
     */
    public object SyncSystemTables : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES)

    /**
     * The geodatabase has its geometric network or utility network enabled.
     * Edits related to the geometric network or utility network topology are
     * also synchronized.
     */
    public object SyncSystemAndTopologyTables :
        UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES)

    internal object Factory {
        /**
         * The when has no else branch, so the compiler forces every core mode to be mapped. Each
         * result is a singleton object, so callers can compare modes with === or with a when over
         * the sealed class.
         */
        fun convertToPublic(
            coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode
        ): UtilityNetworkSyncMode = when (coreUtilityNetworkSyncMode) {
            CoreUtilityNetworkSyncMode.NONE -> None
            CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES -> SyncSystemTables
            // The core constant names have no separators, unlike the public object names.
            CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES -> SyncSystemAndTopologyTables
        }
    }
}
