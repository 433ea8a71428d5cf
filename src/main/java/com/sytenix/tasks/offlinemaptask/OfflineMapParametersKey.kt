package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.jni.CoreOfflineMapParametersKey
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.utilitynetworks.UtilityNetwork

/**
 * A key that matches between an [OfflineCapability] and the job that needs to execute.
 */
public class OfflineMapParametersKey(
    internal val coreOfflineMapParametersKey: CoreOfflineMapParametersKey,
    addToCache: Boolean
) {

    /**
     * Create a new parameter key with the given layer.
     *
     * @param layer The offline layer.
     */
    public constructor(layer: Layer) : this(
        CoreOfflineMapParametersKey(layer.coreLayer),
        true
    )

    /**
     * Create a new parameter key with the given feature table.
     *
     * @param table The offline service feature table.
     */
    public constructor(table: ServiceFeatureTable) : this(
        CoreOfflineMapParametersKey(table.coreServiceFeatureTable),
        true
    )

    /**
     * Create a new parameter key with the given utility network.
     *
     * @param utilityNetwork The offline utility network.
     */
    public constructor(utilityNetwork: UtilityNetwork) : this(
        CoreOfflineMapParametersKey(utilityNetwork.coreUtilityNetwork),
        true
    )

    init {
        // The public constructors pass true, so the new wrapper is registered in the caching
        // factory under its core key. Callers passing false skip that registration.
        if (addToCache) Factory.cache(coreOfflineMapParametersKey, this)
    }

    /**
     * Data source URL. This should match the URL of one of the layers or tables for which
     * capabilities were returned by [OfflineMapTask.getOfflineMapCapabilities].
     */
    public val serviceUrl: String?
        get() = coreOfflineMapParametersKey.getServiceURL()

    /**
     * The type of offline work this key represents.
     */
    public val type: OfflineMapParametersType
        get() = OfflineMapParametersType.Factory.convertToPublic(coreOfflineMapParametersKey.getType())


    /**
     * @exclude
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided by the wrapped core keys, so two distinct wrappers around equal core
        // keys count as equal.
        return if (other != null && other is OfflineMapParametersKey) {
            coreOfflineMapParametersKey == other.coreOfflineMapParametersKey
        } else false
    }

    /**
     * @exclude
     */
    override fun hashCode(): Int {
        // The hash comes from the core key, in step with equals, and is narrowed with toInt() to
        // fit the Int return type.
        return coreOfflineMapParametersKey.hash().toInt()
    }

    /**
     * Returns a new object containing a copy of your [OfflineMapParametersKey] instance.
     */
    public fun clone(): OfflineMapParametersKey = Factory.convertToPublic(coreOfflineMapParametersKey.clone())!!

    /**
     * The caching factory keeps wrappers keyed by their core object, and the init block fills it
     * when addToCache is true.
     */
    public object Factory :
        WrapperCachingFactory<CoreOfflineMapParametersKey, OfflineMapParametersKey>(::OfflineMapParametersKey)
}
