package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityMinimumStartingLocations

/**
 * Each case carries its matching core constant, and Factory maps that constant back.
 */
public sealed class UtilityMinimumStartingLocations(
    internal val coreUtilityMinimumStartingLocations: CoreUtilityMinimumStartingLocations
) {

    /**
     * One (1) starting location is allowed in the utility trace configuration.
     */
    public object One : UtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations.ONE)

    /**
     * Many (0..N) starting locations are allowed in the utility trace configuration.
     */
    public object Many : UtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations.MANY)

    internal object Factory {
        fun convertToPublic(coreUtilityMinimumStartingLocations: CoreUtilityMinimumStartingLocations): UtilityMinimumStartingLocations {
            // The when has no else branch, so a new core constant without a case here stops
            // compilation.
            return when (coreUtilityMinimumStartingLocations) {
                CoreUtilityMinimumStartingLocations.ONE -> One
                CoreUtilityMinimumStartingLocations.MANY -> Many
            }
        }
    }
}
