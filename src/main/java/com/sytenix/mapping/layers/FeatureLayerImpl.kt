package com.sytenix.mapping.layers

import com.sytenix.data.FeatureTable
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.mapping.Item

/**
 * An implementation for [FeatureLayer].
 */
internal class FeatureLayerImpl(coreFeatureLayer: CoreFeatureLayer, addToCache: Boolean) :
    FeatureLayer(coreFeatureLayer, addToCache) {

    /**
     * Creates a FeatureLayerImpl from the specified [featureTable].
     */
    constructor(featureTable: FeatureTable) : this(CoreFeatureLayer(featureTable.coreFeatureTable), true) {
        // Keeps the caller's FeatureTable wrapper, because the core layer was given only the core
        // table.
        this._featureTable = featureTable
    }

    /**
     * Creates a FeatureLayer from the specified [item].
     *
     * @param item the Item
     */
    constructor(item: Item) : this(CoreFeatureLayer(item.coreItem), true) {
        // Keeps the caller's Item wrapper, because the core layer was built from item.coreItem
        // alone.
        this._item = item
    }

    /**
     * Creates a FeatureLayer from the specified [item] that corresponds to the layer from the item identified
     * by [layerId].
     *
     * @param item The Item.
     * @param layerId The index of the layer in item.
     */
    constructor(item: Item, layerId: Long) : this(CoreFeatureLayer(item.coreItem, layerId), true) {
        // layerId goes only to the core layer and is not stored on this wrapper.
        this._item = item
    }
}
