package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTierType

/**
 * Provides definitions for interpreting the data in the medium/low voltage tier results. Tier type defines any implicit trace connections
 * that are available based on the utility network primary associations. Tiers that don't have associations with any other tiers have the Partitioned type. Tiers
 * that have a defined relationship with a higher voltage tier have the Hierarchical type.
 *
 */
public sealed class UtilityTierType(
    internal val coreUtilityTierType: CoreUtilityTierType
) {

    /**
     * Converts a core tier type to its shared object, so callers can compare results by identity.
     */
    public object Factory {
        public fun convertToPublic(coreUtilityTierType: CoreUtilityTierType): UtilityTierType {
            // The when must cover every core value, because there is no else fallback.
            return when (coreUtilityTierType) {
                CoreUtilityTierType.HIERARCHICAL -> Hierarchical
                CoreUtilityTierType.PARTITIONED -> Partitioned
            }
        }
    }

    /**
     * This tier varies in voltage from its adjacent tiers.
     *
     */
    public object Hierarchical : UtilityTierType(CoreUtilityTierType.HIERARCHICAL)

    /**
     * This tier is isolated from all other tiers.
     *
     */
    public object Partitioned : UtilityTierType(CoreUtilityTierType.PARTITIONED)
}
