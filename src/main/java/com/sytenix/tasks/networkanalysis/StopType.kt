package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStopType

/**
 * Type of stop that specify special treatment during the routing process.
 *
 * # See also
 * - [CoreStopType]
 */
public sealed class StopType(internal val coreStopType: CoreStopType) {
    /**
     * A generic stop point in a network.
     */
    public object Stop : StopType(CoreStopType.STOP)

    /**
     * A stop used for trip planning purposes
     * through which the route will pass.
     */
    public object Waypoint : StopType(CoreStopType.WAYPOINT)

    /**
     * A stop used to simulate a physical break.
     */
    public object RestBreak : StopType(CoreStopType.RESTBREAK)

    internal object Factory {
        /**
         * Maps each core stop type to its singleton. The when has no else branch, so adding a core
         * constant breaks compilation until it is mapped here.
         */
        fun convertToPublic(coreStopType: CoreStopType): StopType {
            return when(coreStopType) {
                CoreStopType.STOP -> Stop
                CoreStopType.WAYPOINT -> Waypoint
                CoreStopType.RESTBREAK -> RestBreak
            }
        }
    }
}
