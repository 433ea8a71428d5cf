package com.sytenix.utilitynetworks

import com.sytenix.data.Domain
import com.sytenix.internal.jni.CoreUtilityNetworkAttribute
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Utility network attributes store information not tracked in a network dataset or a subnetwork.
 * This information includes statistics for features or the connected state of a device. Utility network
 * attributes are usually updated dynamically compared to containment or network attributes.
 */
public class UtilityNetworkAttribute(
    internal val coreUtilityNetworkAttribute: CoreUtilityNetworkAttribute,
    addToCache: Boolean
) {

    /**
     * Both fields cache a converted value only once it is non-null. A null result is not stored,
     * so the core is asked again on every read.
     */
    private var _domain: Domain? = null
    private var _networkAttributeToSubstitute: UtilityNetworkAttribute? = null

    /**
     * When addToCache is true, the new wrapper registers itself in the Factory cache against its
     * core object. Cached lookups for that core object can then give back this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityNetworkAttribute, this)
        }
    }

    /**
     * The data type of the attribute.
     */
    public val dataType: UtilityNetworkAttributeDataType
        get() = UtilityNetworkAttributeDataType.Factory.convertToPublic(coreUtilityNetworkAttribute.dataType)

    /**
     * The domain of the utility network attribute.
     */
    public val domain: Domain?
        get() {
            // The field is read once into a local, so the null check and the return use the same
            // value.
            var domain = _domain
            if (domain == null) {
                domain = Domain.Factory.convertToPublic(coreUtilityNetworkAttribute.domain)
                _domain = domain
            }
            return domain
        }

    /**
     * The name of the utility network attribute.
     */
    public val name: String
        get() = coreUtilityNetworkAttribute.name

    /**
     * The network attribute that interacts with this utility network attribute to
     * calculate a value during a trace. The value returned then represents a different
     * characteristic of the input feature. A network attribute may be listed that represents
     * data being accumulated along the path for upstream features, but the feature downstream
     * counts as a single consumer.
     */
    public val networkAttributeToSubstitute: UtilityNetworkAttribute?
        get() {
            var attribute = _networkAttributeToSubstitute
            if (attribute == null) {
                // The result is null when the core has no substitute attribute. In that case the
                // lookup repeats on each access.
                attribute = Factory.convertToPublic(coreUtilityNetworkAttribute.networkAttributeToSubstitute)
                _networkAttributeToSubstitute = attribute
            }
            return attribute
        }

    /**
     * True if the utility network attribute is apportionable. A network attribute is
     * apportionable when it allows for a trace calculation of cumulative values and
     * distribution downstream.
     */
    public val isApportionable: Boolean
        get() = coreUtilityNetworkAttribute.isApportionable

    /**
     * True if this utility network attribute is a substitution attribute.
     * Otherwise, false.
     */
    public val isSubstitution: Boolean
        get() = coreUtilityNetworkAttribute.isSubstitution

    /**
     * True if the utility network attribute has a system-defined name.
     * A system-defined attribute has a name that starts with esriSUN when you access it
     * from an ArcObjects-based application or begins with SYS.SUN when you access it from
     * a geodatabase.
     */
    public val isSystemDefined: Boolean
        get() = coreUtilityNetworkAttribute.isSystemDefined

    /**
     * The caching factory builds wrappers through the two-argument constructor, which includes
     * addToCache.
     */
    internal object Factory :
        WrapperCachingFactory<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>(
            ::UtilityNetworkAttribute
        )
}
