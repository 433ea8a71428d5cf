package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreUTurnPolicy

/**
 * The pedestrian or truck U-turn policy.
 *
 * # See also
 * [CoreUTurnPolicy]
 * [TravelMode]
 */
public sealed class UTurnPolicy(internal val coreUTurnPolicy: CoreUTurnPolicy) {
    /**
     * Do not allow vehicles to make U-turns at junctions.
     */
    public object NotAllowed : UTurnPolicy(CoreUTurnPolicy.NOTALLOWED)

    /**
     * Allow vehicles to make U-turns at dead ends only.
     */
    public object AllowedAtDeadEnds : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDS)

    /**
     * Allow vehicles to make U-turns at junctions only.
     */
    public object AllowedAtIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATINTERSECTIONS)

    /**
     * Allow vehicles to make U-turns at dead ends and junctions.
     */
    public object AllowedAtDeadEndsAndIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS)

    internal object Factory {
        /**
         * Converts a core policy to its public singleton and runs on every read of
         * TravelMode.uTurnPolicy. All four constants must appear here, since the when is an
         * exhaustive expression with no else branch.
         */
        fun convertToPublic(coreUTurnPolicy: CoreUTurnPolicy): UTurnPolicy {
            return when(coreUTurnPolicy) {
                CoreUTurnPolicy.NOTALLOWED -> NotAllowed
                CoreUTurnPolicy.ALLOWEDATDEADENDS -> AllowedAtDeadEnds
                CoreUTurnPolicy.ALLOWEDATINTERSECTIONS -> AllowedAtIntersections
                CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS -> AllowedAtDeadEndsAndIntersections
            }
        }
    }
}
