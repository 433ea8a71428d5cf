package com.sytenix.navigation

import com.sytenix.internal.jni.CoreReroutingStrategy

/**
 * Each strategy is a singleton wrapping one core value, so a conversion always yields the same
 * object for that value.
 */
public sealed class ReroutingStrategy protected constructor(
    internal val coreReroutingStrategy: CoreReroutingStrategy
) {

    public object ToNextWaypoint : ReroutingStrategy(CoreReroutingStrategy.TONEXTWAYPOINT)

    public object ToNextStop : ReroutingStrategy(CoreReroutingStrategy.TONEXTSTOP)

    public object ResequenceStopsOnly : ReroutingStrategy(CoreReroutingStrategy.RESEQUENCESTOPSONLY)

    internal object Factory {
        /**
         * Converts a [CoreReroutingStrategy] to a [ReroutingStrategy] with values in the public API.
         *
         * @param coreReroutingStrategy The [CoreReroutingStrategy] to convert.
         * @return The corresponding [ReroutingStrategy] for the given [CoreReroutingStrategy].
         */
        fun convertToPublic(coreReroutingStrategy: CoreReroutingStrategy): ReroutingStrategy {
            // There is no else branch, so adding a core strategy stops compilation here until a
            // branch maps it.
            return when (coreReroutingStrategy) {
                CoreReroutingStrategy.TONEXTWAYPOINT -> ToNextWaypoint
                CoreReroutingStrategy.TONEXTSTOP -> ToNextStop
                CoreReroutingStrategy.RESEQUENCESTOPSONLY -> ResequenceStopsOnly
            }
        }
    }
}
