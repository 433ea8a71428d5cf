/*
 * Pairs each core source type with one of two singleton wrappers; Factory.convertToPublic maps the
 * core value to Junction or Edge, and each singleton keeps its core value for the other direction.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceType

/**
 * Type of the [UtilityNetworkSource]
 */
public sealed class UtilityNetworkSourceType {
    /**
     * Junction source
     */
    public object Junction : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.JUNCTION)

    /**
     * Edge source
     */
    public object Edge : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.EDGE)

    /**
     * Converts an [CoreUtilityNetworkSourceType] instance to a [UtilityNetworkSourceType].
     */
    public object Factory {
        /**
         * Returns a shared singleton, so repeated conversions of the same core value give the
         * identical instance.
         */
        public fun convertToPublic(
            coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType
        ): UtilityNetworkSourceType {
            // With no else branch, this when compiles only while it covers every core enum value.
            return when (coreUtilityNetworkSourceType) {
                CoreUtilityNetworkSourceType.JUNCTION -> Junction
                CoreUtilityNetworkSourceType.EDGE -> Edge
            }
        }
    }

    /**
     * Private, so only the nested objects can construct it, which limits the instances to these
     * two.
     */
    private constructor(coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType) {
        this.coreUtilityNetworkSourceType = coreUtilityNetworkSourceType
    }

    /**
     * Holds the core value each singleton was built with, and is visible only within the module.
     */
    internal val coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType
}
