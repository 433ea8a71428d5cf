package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapUpdateCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the capabilities of an [OfflineMapSyncTask]. It is returned from the
 * [OfflineMapSyncTask.updateCapabilities] property and indicates the workflows that can be performed with the task.
 */
public class OfflineMapUpdateCapabilities internal constructor(internal val coreOfflineMapUpdateCapabilities: CoreOfflineMapUpdateCapabilities) {

    /**
     * Returns `true` if and only if the offline map synchronization task can download scheduled updates to feature services.
     */
    public val supportsScheduledUpdatesForFeatures: Boolean
        get() = coreOfflineMapUpdateCapabilities.supportsScheduledUpdatesForFeatures

    /**
     * Returns `true` if and only if the offline map synchronization task can download updates and upload offline edits to feature services.
     */
    public val supportsSyncWithFeatureServices: Boolean
        get() = coreOfflineMapUpdateCapabilities.supportsSyncWithFeatureServices

    /**
     * Wraps an existing core capabilities object. Both properties read through to it on every
     * access, so nothing is cached here.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapUpdateCapabilities, OfflineMapUpdateCapabilities>(::OfflineMapUpdateCapabilities)
}
