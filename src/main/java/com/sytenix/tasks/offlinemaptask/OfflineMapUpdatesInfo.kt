package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreOfflineMapUpdatesInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the update information of an offline map. It is returned when you call
 * [OfflineMapSyncTask.checkForUpdates].
 */
public class OfflineMapUpdatesInfo internal constructor(internal val coreOfflineMapUpdatesInfo: CoreOfflineMapUpdatesInfo) {

    /**
     * The availability of updates to download from the service.
     */
    public val downloadAvailability: OfflineUpdateAvailability
        get() = OfflineUpdateAvailability.Factory.convertToPublic(coreOfflineMapUpdatesInfo.downloadAvailability)

    /**
     * The size of the data that will be downloaded for scheduled updates.
     */
    public val scheduledUpdatesDownloadSize: Long
        get() = coreOfflineMapUpdatesInfo.scheduledUpdatesDownloadSize

    /**
     * The availability of local updates to upload to the server.
     */
    public val uploadAvailability: OfflineUpdateAvailability
        get() = OfflineUpdateAvailability.Factory.convertToPublic(coreOfflineMapUpdatesInfo.uploadAvailability)

    /**
     * If true, the mobile map package must be reopened in order to view the downloaded updates.
     */
    public val isMobileMapPackageReopenRequired: Boolean
        get() = coreOfflineMapUpdatesInfo.isMobileMapPackageReopenRequired

    /**
     * Wraps an existing core object. Every property reads through to it on each access, so no
     * values are copied when the wrapper is created.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapUpdatesInfo, OfflineMapUpdatesInfo>(::OfflineMapUpdatesInfo)
}

/**
 * Puts the same underlying core info into a [CoreElement], the generic value form that
 * [OfflineMapSyncTask.checkForUpdates] unpacks with getValueAsOfflineMapUpdatesInfo.
 */
internal val OfflineMapUpdatesInfo.coreElementForOfflineMapUpdatesInfo: CoreElement
    get() = CoreElement.fromOfflineMapUpdatesInfo(coreOfflineMapUpdatesInfo)
