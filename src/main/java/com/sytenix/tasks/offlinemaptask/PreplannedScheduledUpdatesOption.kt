package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedScheduledUpdatesOption

/** Option for scheduled updates from map package defined by the author of the map package.
 */
public sealed class PreplannedScheduledUpdatesOption private constructor(internal val corePreplannedScheduledUpdatesOption: CorePreplannedScheduledUpdatesOption) {
    /** Does not download scheduled updates during mobile map package download.
     */
    public object NoUpdates : PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.NOUPDATES)

    /** Downloads all scheduled updates during mobile map package download.
     */
    public object DownloadAllUpdates : PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES)


    /**
     * Converts a core scheduled-updates option to one of the two public singletons, so results can
     * be compared by identity.
     */
    internal companion object Factory {
        fun convertToPublic(corePreplannedScheduledUpdatesOption: CorePreplannedScheduledUpdatesOption): PreplannedScheduledUpdatesOption {
            // No else branch: a new core option stops compilation until it is mapped here.
            return when (corePreplannedScheduledUpdatesOption) {
                CorePreplannedScheduledUpdatesOption.NOUPDATES -> PreplannedScheduledUpdatesOption.NoUpdates
                CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES -> PreplannedScheduledUpdatesOption.DownloadAllUpdates
            }
        }
    }
}
