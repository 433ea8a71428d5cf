package com.sytenix.utilitynetworks

import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNetworkDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.StateFlow

/**
 * A description of a utility network as deployed in an ArcGIS geodatabase.
 *
 * It describes network sources, rules, and network attributes.
 */
public class UtilityNetworkDefinition internal constructor(
    internal val coreUtilityNetworkDefinition: CoreUtilityNetworkDefinition
) {
    /**
     * Filled on the first read and kept afterwards. The `!!` throws NullPointerException if the
     * core object reports no capabilities.
     */
    private var _capabilities: UtilityNetworkCapabilities? = null

    /**
     * The capabilities for this network.
     */
    public val capabilities: UtilityNetworkCapabilities
        get() = _capabilities ?: UtilityNetworkCapabilities.Factory.convertToPublic(coreUtilityNetworkDefinition.capabilities)!!
            .also { _capabilities = it }

    /**
     * A list of categories for the network that can be used to categorize assets.
     */
    public val categories: List<UtilityCategory>
        get() = coreUtilityNetworkDefinition.categories.convertToPublic()

    /**
     * Returns the domain network with given domain network name.
     */
    public fun getDomainNetwork(domainNetworkName: String): UtilityDomainNetwork? =
        UtilityDomainNetwork.Factory.convertToPublic(
            coreUtilityNetworkDefinition.getDomainNetwork(domainNetworkName)
        )

    /**
     * A list of domain networks for the dataset.
     */
    public val domainNetworks: List<UtilityDomainNetwork>
        get() = coreUtilityNetworkDefinition.domainNetworks.convertToPublic()

    /**
     * Filled on the first read and then reused, so later reads return the same Envelope instance.
     * The `!!` throws if the core object reports no extent.
     */
    private var _extent: Envelope? = null

    /**
     * The full extent of the network.
     */
    public val extent: Envelope
        get() = _extent ?: Envelope.Factory.convertToPublic(coreUtilityNetworkDefinition.extent)!!
            .also { _extent = it }

    /**
     * Returns the network attribute definition by the given [networkAttributeName].
     */
    public fun getNetworkAttribute(networkAttributeName: String): UtilityNetworkAttribute? =
        UtilityNetworkAttribute.Factory.convertToPublic(
            coreUtilityNetworkDefinition.getNetworkAttribute(networkAttributeName)
        )

    /**
     * A list of all network attributes for the network.
     */
    public val networkAttributes: List<UtilityNetworkAttribute>
        get() = coreUtilityNetworkDefinition.networkAttributes.convertToPublic()

    /**
     * Returns the network source by a given name.
     */
    public fun getNetworkSource(networkSourceName: String): UtilityNetworkSource? =
        UtilityNetworkSource.Factory.convertToPublic(
            coreUtilityNetworkDefinition.getNetworkSource(networkSourceName)
        )

    /**
     * Built once so that every reader shares one flow over the core observable list instead of
     * creating a new one on each access.
     */
    private var _networkSources: StateFlow<List<UtilityNetworkSource>>? = null

    /**
     * A list of all network sources.
     */
    public val networkSources: StateFlow<List<UtilityNetworkSource>>
        get() {
            // The core list is fetched only when the flow does not exist yet.
            if (_networkSources == null) {
                val coreArrayObservable = coreUtilityNetworkDefinition.networkSources
                _networkSources = ObservableListFlow(coreArrayObservable)
            }
            // Not null at this point, because the branch above assigns it whenever it was null.
            return _networkSources!!
        }

    /**
     * Retrieves utility rules that match the given [assetTypes].
     *
     * @param assetTypes a list of [UtilityAssetType] objects used to query for utility rules.
     * @return a [Result] containing a list of [UtilityRule]
     */
    public suspend fun getRules(assetTypes: Iterable<UtilityAssetType>): Result<List<UtilityRule>> {
        // Any exception from the core call, from the `!!` on the task wrapper or from the await is
        // captured as a failed Result instead of propagating.
        val result = runCatching {
            // The asset types are copied into a core vector before the core task is started.
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetworkDefinition.getRulesAsync(assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE))
            )!!
            // Suspends until the core task finishes, then casts the converted element to a rule
            // list. If the element is not a list, the cast fails and the Result is a failure.
            coreTaskWrapper.await { coreElement -> coreElement.convertToPublic() as List<UtilityRule> }
        }
        // Cancellation is rethrown instead of being reported as a failed result.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The schema version of the utility network schema in the geodatabase.
     */
    public val schemaVersion: Int
        get() = coreUtilityNetworkDefinition.schemaVersion

    /**
     * A list of terminal configurations for the attached network sources.
     */
    public val terminalConfigurations: List<UtilityTerminalConfiguration>
        get() = coreUtilityNetworkDefinition.terminalConfigurations.convertToPublic()

    /**
     * Wraps an existing core definition. Cached values start empty and are filled on first read.
     */
    public object Factory :
        WrappingFactory<CoreUtilityNetworkDefinition, UtilityNetworkDefinition>(::UtilityNetworkDefinition)
}
