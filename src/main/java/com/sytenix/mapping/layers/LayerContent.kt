package com.sytenix.mapping.layers

import kotlinx.coroutines.flow.StateFlow

/**
 * Represents a layer loaded from either a local file or data service or the sublayer of a group layer.
 */
public interface LayerContent {

    /**
     * Returns `true` when the visibility of a layer can be changed by a user; for example, the current
     * visibility of a basemap may not be changed directly by a user.
     */
    public val canChangeVisibility: Boolean

    /**
     * Returns layer's name.
     */
    public val name: String

    /**
     * Whether the layer is shown in the legend.
     */
    public var showInLegend: Boolean

    /**
     * Returns a list of [LayerContent] objects that represents the sublayers of this group
     * layer.
     */
    public val subLayerContents: StateFlow<List<LayerContent>?>

    /**
     * The layer's visibility setting; true indicates the layer is visible.
     */
    public var isVisible: Boolean

    /**
     * Returns a boolean indicating if the layer is visible at the given scale.
     */
    public fun isVisibleAtScale(scale: Double): Boolean


    /**
     * Fetches the tree of legend info objects for this layer.
     */
    public suspend fun fetchLegendInfos(): Result<List<LegendInfo>>
}
