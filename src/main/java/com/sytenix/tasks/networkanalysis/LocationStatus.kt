package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreLocationStatus

/**
 * The valid values for the location status of the stop.
 */
public sealed class LocationStatus constructor(
    internal val coreLocationStatus: CoreLocationStatus) {

    /**
     * Not located.
     */
    public object NotLocated : LocationStatus(CoreLocationStatus.NOTLOCATED)

    /**
     * Located on the closest candidate.
     */
    public object OnClosest : LocationStatus(CoreLocationStatus.ONCLOSEST)

    /**
     * Located on the closest restriction-free candidate.
     */
    public object OnClosestNotRestricted : LocationStatus(CoreLocationStatus.ONCLOSESTNOTRESTRICTED)

    /**
     * Not reached. The stop was located on the network but was unreachable.
     */
    public object NotReached : LocationStatus(CoreLocationStatus.NOTREACHED)

    /**
     * Converts a core location status to its public singleton.
     */
    internal object Factory {
        fun convertToPublic(coreLocationStatus: CoreLocationStatus): LocationStatus {
            // Every core status has exactly one public object, so this returns a value for each
            // one and never throws. A core status added later must be mapped here before this
            // compiles.
            return when(coreLocationStatus) {
                CoreLocationStatus.NOTLOCATED -> NotLocated
                CoreLocationStatus.ONCLOSEST -> OnClosest
                CoreLocationStatus.ONCLOSESTNOTRESTRICTED -> OnClosestNotRestricted
                CoreLocationStatus.NOTREACHED -> NotReached
            }
        }
    }
}
