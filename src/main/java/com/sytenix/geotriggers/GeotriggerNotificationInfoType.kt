package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerNotificationInfoType

/**
 * Identifies the subtype of [GeotriggerNotificationInfo] being used by [GeotriggerMonitor].
 */
internal sealed class GeotriggerNotificationInfoType(
    internal val coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType
) {

    /**
     * The [GeotriggerMonitor] will generate a [FenceGeotriggerNotificationInfo] when its [FenceGeotrigger] condition is met.
     */
    object FenceGeotriggerNotificationInfo :
        GeotriggerNotificationInfoType(CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO)

    internal object Factory {
        /**
         * Converts a [CoreGeotriggerNotificationInfoType] to a [GeotriggerNotificationInfoType].
         */
        fun convertToPublic(coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType): GeotriggerNotificationInfoType =
            when (coreGeotriggerNotificationInfoType) {
                // Exhaustive with no else branch, so a new core notification type stops this from
                // compiling until it is mapped.
                CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO -> FenceGeotriggerNotificationInfo
            }
    }
}
