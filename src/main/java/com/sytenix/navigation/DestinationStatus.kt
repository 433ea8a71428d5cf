package com.sytenix.navigation

import com.sytenix.internal.jni.CoreDestinationStatus

/**
 * Each status is a singleton holding its core value, so every conversion returns the same object
 * and statuses can be compared by identity.
 */
public sealed class DestinationStatus protected constructor(
   internal val coreDestinationStatus: CoreDestinationStatus
) {

    public object NotReached : DestinationStatus(CoreDestinationStatus.NOTREACHED)

    public object Approaching : DestinationStatus(CoreDestinationStatus.APPROACHING)

    public object Reached : DestinationStatus(CoreDestinationStatus.REACHED)

    internal object Factory {
        /**
         * Converts a [CoreDestinationStatus] to a [DestinationStatus] with values in the public API.
         *
         * @param coreDestinationStatus the [CoreDestinationStatus] to convert.
         * @return the corresponding [DestinationStatus] for the given [CoreDestinationStatus].
         */
        fun convertToPublic(coreDestinationStatus: CoreDestinationStatus): DestinationStatus {
            // There is no else branch, so a new core value makes this when non-exhaustive and
            // stops compilation until it is mapped.
            return when (coreDestinationStatus) {
                CoreDestinationStatus.NOTREACHED -> NotReached
                CoreDestinationStatus.APPROACHING -> Approaching
                CoreDestinationStatus.REACHED -> Reached
            }
        }
    }
}
