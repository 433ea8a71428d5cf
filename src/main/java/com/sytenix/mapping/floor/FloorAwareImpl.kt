package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreFloorAware

/**
 * A concrete implementation of the FloorAware class used by the ArcGISSceneLayer or FeatureLayer
 * classes.
 */
internal class FloorAwareImpl(internal val coreFloorAware: CoreFloorAware) : FloorAware {

    private var _floorDefinition: LayerFloorDefinition? = null

    /**
     * The floor definition of the layer.
     *
     * When the floorDefinition property is undefined, the layer is not floor-aware.
     */
    override var floorDefinition: LayerFloorDefinition?
        get() {
            // A null conversion result is not cached. A layer with no floor definition therefore
            // queries the core object on every read.
            if (_floorDefinition == null) {
                _floorDefinition = LayerFloorDefinition.Factory.convertToPublic(
                    coreFloorAware.floorDefinition
                )
            }
            return _floorDefinition
        }
        set(value) {
            // The cache and the core object are updated together, so the getter returns the
            // assigned instance. Assigning null clears both.
            _floorDefinition = value
            coreFloorAware.floorDefinition = value?.coreLayerFloorDefinition
        }
}
