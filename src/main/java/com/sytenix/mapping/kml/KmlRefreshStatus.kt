package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLRefreshStatus

/**
 * The current refresh status of the KML resource.
 *
 * If a failure occurs during the refresh of the KML resource, then the KmlRefreshStatus.Failed
 * status is returned, with the [error] property set to the error.
 */

public sealed class KmlRefreshStatus(internal val coreKmlRefreshStatus: CoreKMLRefreshStatus) {
    /** The resource has not been set to refresh. */
    public object None : KmlRefreshStatus(CoreKMLRefreshStatus.NONE)

    /** The resource is being refreshed. */
    public object InProgress : KmlRefreshStatus(CoreKMLRefreshStatus.INPROGRESS)

    /** The resource has been refreshed successfully. */
    public object Completed : KmlRefreshStatus(CoreKMLRefreshStatus.COMPLETED)

    /** The resource failed to refresh. */
    public data class Failed(public val error: Throwable) : KmlRefreshStatus(CoreKMLRefreshStatus.FAILED)

    internal object Factory{
        /**
         * A non-null refreshError always yields Failed, whatever coreKmlRefreshStatus says.
         * Otherwise the status maps to its singleton.
         */
        fun convertToPublic(coreKmlRefreshStatus: CoreKMLRefreshStatus, refreshError: Throwable?): KmlRefreshStatus =
            if (refreshError == null) {
                when(coreKmlRefreshStatus){
                    CoreKMLRefreshStatus.NONE -> None
                    CoreKMLRefreshStatus.INPROGRESS -> InProgress
                    CoreKMLRefreshStatus.COMPLETED -> Completed
                    // FAILED with no error throws IllegalStateException, because Failed cannot be
                    // built without an error to carry.
                    CoreKMLRefreshStatus.FAILED -> error("error cannot be null when refresh status is Failed")
                }
            } else Failed(refreshError)
    }

}
