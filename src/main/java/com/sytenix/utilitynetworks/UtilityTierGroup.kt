package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTierGroup
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Collection of tiers that are used to model the distribution, transmission, and service voltage
 * level aspects of a utility network.
 *
 */

public class UtilityTierGroup internal constructor(
    internal val coreUtilityTierGroup: CoreUtilityTierGroup,
    addToCache: Boolean
) {

    /**
     * Caching factory. Registration is driven by the addToCache flag in init below.
     */
    public companion object Factory : WrapperCachingFactory<CoreUtilityTierGroup, UtilityTierGroup>(
        ::UtilityTierGroup
    )

    /**
     * Registers this wrapper against its core tier group only when addToCache is true. A wrapper
     * built with false is never added.
     */
    init {
        if (addToCache) {
            cache(coreUtilityTierGroup, this)
        }
    }

    /**
     * Returns a tier in this tier group with the specified name, or [null] if no tier is found.
     *
     */
    public fun getTier(tierName: String): UtilityTier? =
        UtilityTier.Factory.convertToPublic(coreUtilityTierGroup.getTier(tierName))

    /**
     * The name of this tier group.
     *
     */
    public val name: String
        get() = coreUtilityTierGroup.name

    /**
     * The tiers that are contained in this tier group.
     *
     */
    public val tiers: List<UtilityTier>
        get() = coreUtilityTierGroup.tiers.convertToPublic()
}
