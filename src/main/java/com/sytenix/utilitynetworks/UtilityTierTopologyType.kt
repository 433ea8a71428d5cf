package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTierTopologyType

/**
 * Topology types under utility network tiers.
 *
 */

public sealed class UtilityTierTopologyType(
    internal val coreUtilityTierTopologyType: CoreUtilityTierTopologyType
) {

    /**
     * Converts a core topology type to one of the two shared objects.
     */
    public object Factory {
        public fun convertToPublic(coreUtilityTierTopologyType: CoreUtilityTierTopologyType): UtilityTierTopologyType {
            // There is no else branch, so a new core value needs a branch here or this will not
            // compile.
            return when (coreUtilityTierTopologyType) {
                CoreUtilityTierTopologyType.RADIAL -> Radial
                CoreUtilityTierTopologyType.MESH -> Mesh
            }
        }
    }

    /**
     * Each network feature in this tier has only one path between it and a source.
     *
     */
    public object Radial : UtilityTierTopologyType(CoreUtilityTierTopologyType.RADIAL)

    /**
     * Each network feature has multiple paths to sources.
     *
     */
    public object Mesh : UtilityTierTopologyType(CoreUtilityTierTopologyType.MESH)
}
