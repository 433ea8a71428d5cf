package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedUpdateMode

/** Offline map update mode for preplanned map areas.
 */
public sealed class PreplannedUpdateMode private constructor(internal val corePreplannedUpdateMode : CorePreplannedUpdateMode) {
    /** Does not refresh the map layers. No content updates or edits are downloaded or uploaded.
     */
    public object NoUpdates : PreplannedUpdateMode(CorePreplannedUpdateMode.NOUPDATES)


    /**
     * Refreshes map layers to synchronize the map package with the online map data from feature services.
     */
    public object SyncWithFeatureServices : PreplannedUpdateMode(CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES)


    /**
     * Refreshes the map package so that it matches scheduled updates published by the map publisher.
     */
    public object DownloadScheduledUpdates : PreplannedUpdateMode(CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES)


    /**
     * Downloads scheduled updates published by the map publisher and uploads new local features to the server.
     */
    public object DownloadScheduledUpdatesAndUploadNewFeatures :
        PreplannedUpdateMode(CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES)


    /**
     * Converts a core update mode to its public singleton. Each of the four core values maps to
     * exactly one object, so results can be compared by identity.
     */
    internal companion object Factory {
        fun convertToPublic(corePreplannedUpdateMode: CorePreplannedUpdateMode): PreplannedUpdateMode {
            // The when is exhaustive without an else branch, so adding a core mode fails
            // compilation until a matching branch and public object are added.
            return when (corePreplannedUpdateMode) {
                CorePreplannedUpdateMode.NOUPDATES -> PreplannedUpdateMode.NoUpdates
                CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES -> PreplannedUpdateMode.SyncWithFeatureServices
                CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES -> PreplannedUpdateMode.DownloadScheduledUpdates
                CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES -> PreplannedUpdateMode.DownloadScheduledUpdatesAndUploadNewFeatures
            }
        }
    }
}
