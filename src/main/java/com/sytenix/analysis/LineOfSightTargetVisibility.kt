package com.sytenix.analysis

import com.sytenix.internal.jni.CoreLineOfSightTargetVisibility

/**
 * Represents the target visibility of a line of sight.
 */
public sealed class LineOfSightTargetVisibility(
    internal val coreLineOfSightTargetVisibility: CoreLineOfSightTargetVisibility
) {
    /**
     * The analysis is visible.
     */
    public object Visible : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.VISIBLE)

    /**
     * The analysis is obstructed.
     */
    public object Obstructed : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.OBSTRUCTED)

    /**
     * The analysis visibility is unknown.
     */
    public object Unknown : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.UNKNOWN)

    /**
     * Each core value maps to one of the shared singletons, so callers can compare results by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreLineOfSightTargetVisibility: CoreLineOfSightTargetVisibility): LineOfSightTargetVisibility {
            // This has no else branch, so the when must cover every core value and any added value
            // needs a new branch here.
            return when (coreLineOfSightTargetVisibility) {
                CoreLineOfSightTargetVisibility.VISIBLE -> Visible
                CoreLineOfSightTargetVisibility.OBSTRUCTED -> Obstructed
                CoreLineOfSightTargetVisibility.UNKNOWN -> Unknown
            }
        }
    }
}
