package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNearestNeighborResult

/**
 * Indicates the result of a nearest neighbor search.
 */
public sealed class UtilityNearestNeighborResult(internal val coreUtilityNearestNeighborResult: CoreUtilityNearestNeighborResult) {
    /** The nearest neighbor result is not applicable (search failed). */
    public object NotApplicable : UtilityNearestNeighborResult(CoreUtilityNearestNeighborResult.NOTAPPLICABLE)

    /** All requested nearest neighbors were found.
     *  Note that more neighbors than requested may be found if there is additional tying neighbors. */
    public object AllRequestedNeighborsFound : UtilityNearestNeighborResult(CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND)

    /** Fewer neighbors were found than requested. */
    public object FewerNeighborsFound : UtilityNearestNeighborResult(CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND)

    /**
     * Maps each core value to its singleton, so results can be compared by identity.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityNearestNeighborResult: CoreUtilityNearestNeighborResult): UtilityNearestNeighborResult {
            // This `when` has no else branch, so it compiles only while it covers every core
            // value. Adding a core value means adding a branch here.
            return when (coreUtilityNearestNeighborResult) {
                // NotApplicable marks a failed search, not a successful one that found zero
                // neighbors.
                CoreUtilityNearestNeighborResult.NOTAPPLICABLE ->
                    NotApplicable
                CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND ->
                    AllRequestedNeighborsFound
                CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND ->
                    FewerNeighborsFound
            }
        }
    }
}
