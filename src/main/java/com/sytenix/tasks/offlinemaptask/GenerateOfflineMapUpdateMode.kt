/*
 * Pairs each core update-mode value with one public singleton, so the parameters class reads the
 * core setting as this sealed type and writes back each object's stored core value.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapUpdateMode

/**
 * Each subclass keeps the core value it stands for, which setters hand straight to the core.
 */
public sealed class GenerateOfflineMapUpdateMode(
    internal val coreGenerateOfflineMapUpdateMode: CoreGenerateOfflineMapUpdateMode
) {
    /**
     * Automatically synchronize with the feature services.
     */
    public object SyncWithFeatureServices :
        GenerateOfflineMapUpdateMode(CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES)

    /**
     * No automatic synchronization with the feature services.
     */
    public object NoUpdates :
        GenerateOfflineMapUpdateMode(CoreGenerateOfflineMapUpdateMode.NOUPDATES)

    internal object Factory {

        /**
         * The when has no else branch, so it compiles only while it covers every core value.
         */
        fun convertToPublic(coreGenerateOfflineMapUpdateMode: CoreGenerateOfflineMapUpdateMode): GenerateOfflineMapUpdateMode =
            when (coreGenerateOfflineMapUpdateMode) {
                CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES -> SyncWithFeatureServices
                CoreGenerateOfflineMapUpdateMode.NOUPDATES -> NoUpdates
            }
    }
}
