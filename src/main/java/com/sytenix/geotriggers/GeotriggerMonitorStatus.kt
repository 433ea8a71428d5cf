package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerMonitorStatus

/**
 * Represents the status of a [GeotriggerMonitor].
 */
sealed class GeotriggerMonitorStatus(internal val coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus) {

    /**
     * Geotrigger monitoring is NOT active.
     */
    object Stopped : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STOPPED)

    /**
     * Geotrigger monitoring starting up.
     */
    object Starting : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTING)

    /**
     * Geotrigger monitoring is active.
     */
    object Started : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTED)

    /**
     * Failed to start.
     */
    object FailedToStart : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.FAILEDTOSTART)

    internal object Factory {

        /**
         * Converts a [CoreGeotriggerMonitorStatus] to a [GeotriggerMonitorStatus].
         */
        fun convertToPublic(coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus): GeotriggerMonitorStatus =
            when (coreGeotriggerMonitorStatus) {
                // No else branch: adding a value to the core enum stops this from compiling until
                // it is mapped. Each status is a singleton object, so identity comparison works.
                CoreGeotriggerMonitorStatus.STOPPED -> Stopped
                CoreGeotriggerMonitorStatus.STARTING -> Starting
                CoreGeotriggerMonitorStatus.STARTED -> Started
                CoreGeotriggerMonitorStatus.FAILEDTOSTART -> FailedToStart
            }
    }
}
