package com.sytenix.mapping.view

/**
 * The status of a layer view.
 */
public sealed class LayerViewStatus(internal val coreLayerViewStatus: Int) {

    /**
     * The status when the Layer is found to be active on a MapView.
     */
    public object Active : LayerViewStatus(1)

    /**
     * The status when the Layer is not visible.
     */
    public object NotVisible : LayerViewStatus(2)

    /**
     * The status when the Layer's view is out of scale.
     */
    public object OutOfScale : LayerViewStatus(4)

    /**
     * The status when the Layer's view is loading.
     */
    public object Loading : LayerViewStatus(8)

    /**
     * The status when an error was raised during Layer rendering.
     */
    public object Error : LayerViewStatus(16)

    /**
     * The status when a warning was raised.
     */
    public object Warning : LayerViewStatus(32)

    /**
     * Returns true if all bits of [coreLayerViewStatus] are set in [coreEnumValues].
     */
    internal fun mask(coreEnumValues: Int): Boolean =
        (coreEnumValues and coreLayerViewStatus) == coreLayerViewStatus

    /**
     * Each status is one bit, so every flag is tested on its own. For example, 24 (8 or 16) yields
     * {Loading, Error}, 0 yields an empty set, and bits above 32 are dropped.
     */
    public object Factory {
        /**
         * Converts an [Int] set to [Set]<[LayerViewStatus]>.
         */
        public fun convertToPublic(coreEnumValues: Int): Set<LayerViewStatus> =
            mutableSetOf<LayerViewStatus>().apply {
                // The set keeps insertion order, so results always iterate in this bit order.
                if (Active.mask(coreEnumValues)) add(Active)
                if (NotVisible.mask(coreEnumValues)) add(NotVisible)
                if (OutOfScale.mask(coreEnumValues)) add(OutOfScale)
                if (Loading.mask(coreEnumValues)) add(Loading)
                if (Error.mask(coreEnumValues)) add(Error)
                if (Warning.mask(coreEnumValues)) add(Warning)
            }
    }

}
