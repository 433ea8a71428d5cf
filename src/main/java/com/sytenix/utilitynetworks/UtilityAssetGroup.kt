package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityAssetGroup
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a utility asset group.
 *
 * Asset groups store common information for particular asset types in a classification.
 */
public class UtilityAssetGroup internal constructor(
    internal val coreUtilityAssetGroup: CoreUtilityAssetGroup,
    addToCache: Boolean
) {

    /**
     * The caching factory's constructor reference supplies addToCache. When it is true, this
     * wrapper is registered with Factory under its core object.
     */
    init {
        if (addToCache) {
            // This registration happens during construction, before any property of this instance
            // is read.
            Factory.cache(coreUtilityAssetGroup, this)
        }
    }

    /**
     * Returns the asset type with the specified name under this asset group.
     */
    public fun getAssetType(name: String): UtilityAssetType? =
        UtilityAssetType.Factory.convertToPublic(coreUtilityAssetGroup.getAssetType(name))

    /**
     * List of asset types of the classification that are under this asset group.
     */
    public val assetTypes: List<UtilityAssetType>
        get() = coreUtilityAssetGroup.assetTypes.convertToPublic()

    /**
     * Code of the asset group.
     */
    public val code: Int
        get() = coreUtilityAssetGroup.code

    /**
     * Name of the asset group.
     */
    public val name: String
        get() = coreUtilityAssetGroup.name

    /**
     * The constructor reference takes both the core object and the addToCache flag.
     */
    internal object Factory : WrapperCachingFactory<CoreUtilityAssetGroup, UtilityAssetGroup>(
        ::UtilityAssetGroup
    )
}
