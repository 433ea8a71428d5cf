package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityDomainNetwork
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents an ArcGIS utility network's domain network.
 *
 */
public class UtilityDomainNetwork internal constructor(
    internal val coreUtilityDomainNetwork: CoreUtilityDomainNetwork,
    addToCache: Boolean
) {

    /**
     * The lambda forwards addToCache, so the caller of the factory decides whether a new wrapper
     * registers itself.
     */
    internal object Factory : WrapperCachingFactory<CoreUtilityDomainNetwork, UtilityDomainNetwork>(
        { coreUtilityDomainNetwork, addToCache -> UtilityDomainNetwork(coreUtilityDomainNetwork, addToCache) }
    )

    init {
        // Only wrappers built with addToCache set register with Factory during construction.
        // Others are never cached by this class.
        if (addToCache) {
            Factory.cache(coreUtilityDomainNetwork, this)
        }
    }

    /**
     * Gets the domain network alias name.
     */
    public val alias: String
        get() {
            return coreUtilityDomainNetwork.alias
        }

    /**
     * Gets the domain network ID.
     */
    public val domainNetworkId: Int
        get() {
            return coreUtilityDomainNetwork.domainNetworkId
        }

    /**
     * Gets the domain network name.
     */
    public val name: String
        get() {
            return coreUtilityDomainNetwork.name
        }

    /**
     * Gets the list of utility network sources included in the domain network.
     */
    public val networkSources: List<UtilityNetworkSource>
        get() {
            // A new public list is converted from the core list on every read. Nothing is kept on
            // this object.
            return coreUtilityDomainNetwork.networkSources.convertToPublic()
        }

    /**
     * Gets the subnetwork controller type included in the domain network.
     */
    public val subnetworkControllerType: UtilitySubnetworkControllerType
        get() {
            // The core value is mapped again on each read rather than stored.
            return UtilitySubnetworkControllerType.Factory.convertToPublic(coreUtilityDomainNetwork.subnetworkControllerType)
        }

    /**
     * Retrieves a utility tier using its tier name.
     *
     * @param tierName name of the tier.
     * @return the tier, or null if there is no matching tier.
     */
    public fun getTier(tierName: String): UtilityTier? {
        // The conversion result is nullable, so a name with no matching tier comes back as null
        // rather than throwing.
        return UtilityTier.Factory.convertToPublic(coreUtilityDomainNetwork.getTier(tierName))
    }

    /**
     * Gets the utility tier group using its name.
     */
    public fun getTierGroup(tierGroupName: String): UtilityTierGroup? {
        // As with getTier, an unknown group name yields null.
        return UtilityTierGroup.Factory.convertToPublic(coreUtilityDomainNetwork.getTierGroup(tierGroupName))
    }

    /**
     * The tier group that defines tier ordering when a trace traverses tiers.
     */
    public val tierGroups: List<UtilityTierGroup>
        get() {
            return coreUtilityDomainNetwork.tierGroups.convertToPublic()
        }

    /**
     * Gets the tier type of the domain network.
     *
     */
    public val tierType: UtilityTierType
        get() {
            return UtilityTierType.Factory.convertToPublic(coreUtilityDomainNetwork.tierType)
        }

    /**
     * Gets the list of tiers included in the domain network.
     */
    public val tiers: List<UtilityTier>
        get() {
            return coreUtilityDomainNetwork.tiers.convertToPublic()
        }

    /**
     * A value specifying if this is a structure network.
     */
    public val isStructureNetwork: Boolean
        get() = coreUtilityDomainNetwork.isStructureNetwork
}
