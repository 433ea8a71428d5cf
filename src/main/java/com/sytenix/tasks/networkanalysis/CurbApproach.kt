package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreCurbApproach

/**
 * Indicates the side from which a route arrives at or departs from a stop point.
 */
public sealed class CurbApproach(internal val coreCurbApproach: CoreCurbApproach) {

    /**
     * Specifies that the route is allowed to arrive at or depart from either side of the vehicle
     */
    public object EitherSide : CurbApproach(coreCurbApproach = CoreCurbApproach.EITHERSIDE)

    /**
     * Specifies that the route must approach or leave from the left-hand side of the vehicle
     */
    public object LeftSide : CurbApproach(coreCurbApproach = CoreCurbApproach.LEFTSIDE)

    /**
     * Specifies that the route must approach or leave from the right-hand side of the vehicle
     */
    public object RightSide : CurbApproach(coreCurbApproach = CoreCurbApproach.RIGHTSIDE)

    /**
     * Specifies that the route is not allowed to make a U-turn at the stop
     */
    public object NoUTurn : CurbApproach(coreCurbApproach = CoreCurbApproach.NOUTURN)

    /**
     * The curb approach type is unknown.
     */
    public object Unknown : CurbApproach(coreCurbApproach = CoreCurbApproach.UNKNOWN)

    public object Factory {
        public fun convertToPublic(coreCurbApproach: CoreCurbApproach): CurbApproach {
            // The when has no else branch, so it must list every core value; each one maps to its
            // singleton object, which lets callers compare results by identity. A new core value
            // needs a branch here.
            return when (coreCurbApproach) {
                CoreCurbApproach.EITHERSIDE -> EitherSide
                CoreCurbApproach.LEFTSIDE -> LeftSide
                CoreCurbApproach.RIGHTSIDE -> RightSide
                CoreCurbApproach.NOUTURN -> NoUTurn
                CoreCurbApproach.UNKNOWN -> Unknown
            }
        }
    }
}
