package com.sytenix.utilitynetworks

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNetworkSource
import com.sytenix.internal.wrapping.WrapperCachingFactory

/** Represents a source, or class, in a utility network.
 * For example, points are stored in a source class that has a geometry type of point.
 * Lines are stored in a source class that has a geometry type of line.
 *
 * Key properties in the metadata for the utility network source are:
 *
 * - `Name` — The name for the utility network source.
 * - `SourceId` — The ID for the utility network source.
 * - `SourceType` — Indicates whether the utility network source is a junction or an edge.
 * - `SourceUsageType` — Indicates how the utility network source is used.
 * - `AssetGroups` — The asset groups contained in the utility network source. */
class UtilityNetworkSource internal constructor(
    internal val coreUtilityNetworkSource: CoreUtilityNetworkSource,
    addToCache: Boolean
) {

    /**
     * Builds a UtilityNetworkSource wrapper from a core source, using the internal constructor
     * passed here.
     */
    object Factory : WrapperCachingFactory<CoreUtilityNetworkSource, UtilityNetworkSource>(
        ::UtilityNetworkSource
    )

    /**
     * The wrapper registers itself with Factory only when addToCache is true, keyed by its core
     * source.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityNetworkSource, this)
        }
    }

    /**
     * The utility asset group for [assetGroupName]
     */
    fun getAssetGroup(assetGroupName: String): UtilityAssetGroup? =
        UtilityAssetGroup.Factory.convertToPublic(
            coreUtilityNetworkSource.getAssetGroup(assetGroupName)
        )

    /**
     * The list of asset groups included in the utility network source.
     */
    val assetGroups: List<UtilityAssetGroup>
        get() = coreUtilityNetworkSource.assetGroups.convertToPublic()

    /**
     * Holds the converted feature table after the first read of featureTable, so later reads
     * return that same instance and skip the core call.
     */
    private var _featureTable: ArcGISFeatureTable? = null

    /**
     * Gets the feature table corresponding to the current utility network source.
     */
    val featureTable: ArcGISFeatureTable
        get() = _featureTable ?: ArcGISFeatureTable.Factory.convertToPublic(
            coreUtilityNetworkSource.featureTable
        )!!.also {
            // Stored only after a non-null conversion; if conversion yields null, !! throws and
            // the field stays null, so the next read tries again.
            _featureTable = it
        }

    /**
     * The name of this network source.
     */
    val name: String
        get() = coreUtilityNetworkSource.name

    /**
     * The source ID.
     */
    val sourceId: Int
        get() = coreUtilityNetworkSource.sourceId

    /**
     * The type of network source. This can be edge or junction.
     */
    val sourceType: UtilityNetworkSourceType
        get() = UtilityNetworkSourceType.Factory.convertToPublic(coreUtilityNetworkSource.sourceType)

    /**
     * The primary usage for this network source.
     */
    val sourceUsageType: UtilityNetworkSourceUsageType
        get() = UtilityNetworkSourceUsageType.Factory.convertToPublic(
            coreUtilityNetworkSource.sourceUsageType)

}
