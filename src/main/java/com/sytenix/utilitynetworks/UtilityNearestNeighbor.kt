package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNearestNeighbor
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Creates an object to be used to find a set number of the nearest neighbor associations
 * to the input feature.
 */
public class UtilityNearestNeighbor internal constructor(internal val coreUtilityNearestNeighbor: CoreUtilityNearestNeighbor) {
    /**
     * Only the cost attribute is kept after the first read. The asset types and categories are
     * converted again from the core object on every access.
     */
    private lateinit var _costNetworkAttribute: UtilityNetworkAttribute

    /**
     * The asset type list of where to find the nearest neighbors.
     */
    public val assetTypes: List<UtilityAssetType>
        get() = coreUtilityNearestNeighbor.assetTypes.convertToPublic()

    /**
     * The category list of where to find the nearest neighbors.
     */
    public val categories: List<UtilityCategory>
        get() = coreUtilityNearestNeighbor.categories.convertToPublic()

    /**
     * The network attribute to use when calculating the closest neighbors and ordering
     * the neighbors found.
     * The attribute must contain cost values.
     */
    public val costNetworkAttribute: UtilityNetworkAttribute
        get() {
            if (!::_costNetworkAttribute.isInitialized) {
                // The `!!` assumes the core always holds a cost attribute. A null here throws
                // NullPointerException on first access.
                _costNetworkAttribute = UtilityNetworkAttribute.Factory.convertToPublic(
                    coreUtilityNearestNeighbor.costNetworkAttribute
                )!!
            }
            return _costNetworkAttribute
        }

    /**
     * The number of neighbors sought.
     */
    public val count: Int
        get() = coreUtilityNearestNeighbor.count

    /**
     * Wraps an existing core nearest-neighbor object through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreUtilityNearestNeighbor, UtilityNearestNeighbor>(
        ::UtilityNearestNeighbor
    )

    /**
     * Each creator copies its iterables into core vectors once, at call time. Changes to the
     * source collections afterwards are not seen. The count is passed to the core unchecked.
     */
    public companion object {
        /**
         * Creates a Nearest Neighbor specifying the asset type list of assets to look for when
         * calculating the closest neighbors. The category is undefined. Only Junction assets can be searched.
         *
         * @param costNetworkAttribute The network attribute used to order the neighbors found. The network
         * attribute contains cost values.
         * @param count The minimum number of neighbors to be returned
         * @param assetTypes The asset type filter
         */
        public fun createWithAssetTypes(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            assetTypes: Iterable<UtilityAssetType>
        ): UtilityNearestNeighbor {
            // The element type given to createCoreVector must match the element class:
            // UTILITYASSETTYPE for asset types. The `!!` throws if the core returns no object.
            return Factory.convertToPublic(
                CoreUtilityNearestNeighbor.createWithAssetTypes(
                    costNetworkAttribute.coreUtilityNetworkAttribute, count,
                    assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE)
                )
            )!!
        }

        /**
         * Creates a Nearest Neighbor specifying both the asset type list and categories list
         * of assets to look for when calculating the closest neighbors.
         *
         * @param costNetworkAttribute The network attribute used to order the neighbors found. The network attribute
         * must contain cost values.
         * @param count The minimum number of neighbors to be returned
         * @param assetTypes The asset types filter
         * @param categories The categories filter
         */
        public fun createWithAssetTypesAndCategories(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            assetTypes: Iterable<UtilityAssetType>,
            categories: Iterable<UtilityCategory>
        ): UtilityNearestNeighbor {
            // Both filters are passed. The asset type vector uses UTILITYASSETTYPE and the
            // category vector uses UTILITYCATEGORY, in that argument order.
            return Factory.convertToPublic(
                CoreUtilityNearestNeighbor.createWithAssetTypesAndCategories(
                    costNetworkAttribute.coreUtilityNetworkAttribute,
                    count,
                    assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE),
                    categories.createCoreVector(CoreElementType.UTILITYCATEGORY)
                )
            )!!
        }

        /**
         * Creates a Nearest Neighbor specifying the categories list of assets to look for when
         * calculating the closest neighbors. The asset type is undefined. Only Junction assets can be searched.
         *
         * @param costNetworkAttribute The network attribute used to order the neighbors found. The network attribute
         * must contain cost values.
         * @param count The minimum number of neighbors to be returned
         * @param categories The categories filter
         */
        public fun createWithCategories(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            categories: Iterable<UtilityCategory>
        ): UtilityNearestNeighbor {
            // Same pattern as createWithAssetTypes, with a category vector typed UTILITYCATEGORY.
            return Factory.convertToPublic(
                CoreUtilityNearestNeighbor.createWithCategories(
                    costNetworkAttribute.coreUtilityNetworkAttribute, count,
                    categories.createCoreVector(CoreElementType.UTILITYCATEGORY)
                )
            )!!
        }
    }
}
