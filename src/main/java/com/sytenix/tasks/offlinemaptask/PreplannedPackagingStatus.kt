package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedPackagingStatus

/** The packaging status of preplanned map areas.
 */
public sealed class PreplannedPackagingStatus private constructor(internal val corePreplannedPackagingStatus : CorePreplannedPackagingStatus) {

    /** The packaging status of the preplanned map area is unknown. */
    public object Unknown : PreplannedPackagingStatus(CorePreplannedPackagingStatus.UNKNOWN)

    /** The map area is currently being packaged. */
    public object Processing : PreplannedPackagingStatus(CorePreplannedPackagingStatus.PROCESSING)

    /** The packaging has failed. */
    public object Failed : PreplannedPackagingStatus(CorePreplannedPackagingStatus.FAILED)


    /** The packaging is complete. */
    public object Complete : PreplannedPackagingStatus(CorePreplannedPackagingStatus.COMPLETE)


    /**
     * Converts a core packaging status to its public singleton, one object per core value.
     */
    internal companion object Factory {
        fun convertToPublic(corePreplannedPackagingStatus: CorePreplannedPackagingStatus): PreplannedPackagingStatus {
            // All four core values are listed with no else branch. A new core status fails
            // compilation until a branch and object are added here.
            return when (corePreplannedPackagingStatus) {
                CorePreplannedPackagingStatus.UNKNOWN -> PreplannedPackagingStatus.Unknown
                CorePreplannedPackagingStatus.PROCESSING -> PreplannedPackagingStatus.Processing
                CorePreplannedPackagingStatus.FAILED -> PreplannedPackagingStatus.Failed
                CorePreplannedPackagingStatus.COMPLETE -> PreplannedPackagingStatus.Complete
            }
        }
    }
}
