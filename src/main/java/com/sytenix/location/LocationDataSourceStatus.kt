package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceStatus

/**
 * The status of the [LocationDataSource].
 */
public sealed class LocationDataSourceStatus private constructor(
    internal val coreLocationDataSourceStatus: CoreLocationDataSourceStatus
) {

    /** The location data source is not running. */
    public object Stopped : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPED)

    /** The location data source is starting. A location data source may enter starting status when
     * processing the start flow or when restarting after a change of options e.g.,
     * the recording status is changed in `NMEALocationDataSource`. */
    public object Starting : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTING)

    /** The location data source has started. After entering this state, locations from the data
     * source are available and the data source can be cast to one of its derived types. */
    public object Started : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTED)

    /** The location data source is stopping or a pause is in progress. */
    public object Stopping : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPING)

    /** The location data source has failed to start. */
    public object FailedToStart : LocationDataSourceStatus(CoreLocationDataSourceStatus.FAILEDTOSTART)

    /**
     * Maps a core status to its public singleton. Each call returns the same object for a given
     * value, so callers can compare statuses with == or an is check.
     */
    public object Factory {
        /**
         * The when has no else branch, so it must list every core status. A core value added
         * without a matching line here stops this from compiling.
         */
        public fun convertToPublic(coreLocationDataSourceStatus: CoreLocationDataSourceStatus): LocationDataSourceStatus =
            when(coreLocationDataSourceStatus) {
                CoreLocationDataSourceStatus.STOPPED -> Stopped
                CoreLocationDataSourceStatus.STARTING -> Starting
                CoreLocationDataSourceStatus.STARTED -> Started
                CoreLocationDataSourceStatus.STOPPING -> Stopping
                CoreLocationDataSourceStatus.FAILEDTOSTART -> FailedToStart
            }
    }
}
