package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTier
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Container class for a set of rules that govern the connection of network features in a trace.
 *
 */
public class UtilityTier internal constructor(internal val coreUtilityTier: CoreUtilityTier, addToCache: Boolean) {

    /**
     * The addToCache constructor flag decides whether a newly built wrapper is recorded in this
     * caching factory.
     */
    public companion object Factory :
        WrapperCachingFactory<CoreUtilityTier, UtilityTier>(
            ::UtilityTier
        )

    /**
     * Only wrappers built with addToCache set are registered for their core tier. Lookups through
     * the factory can then return this same instance for that core object.
     */
    init {
        if (addToCache) {
            cache(coreUtilityTier, this)
        }
    }

    /**
     * The default trace configuration defined for this tier, if any.
     */
    public val defaultTraceConfiguration: UtilityTraceConfiguration?
        get() = UtilityTraceConfiguration.Factory.convertToPublic(coreUtilityTier.defaultTraceConfiguration)

    /**
     * The name of this tier.
     *
     */
    public val name: String
        get() = coreUtilityTier.name

    /**
     * The rank of this tier, as it is defined in the utility domain network.
     *
     */
    public val rank: Int
        get() = coreUtilityTier.rank

    /**
     * The topology type of this tier, which reveals general information about associations between
     * features in the medium and low voltage levels.
     *
     */
    public val topologyType: UtilityTierTopologyType
        get() = UtilityTierTopologyType.Factory.convertToPublic(coreUtilityTier.topologyType)
}
