package com.sytenix.mapping.floor

/**
 * A layer whose content can be filtered by floor.
 */
public interface FloorAware {
    /**
     * The floor definition of the layer; null when the layer is not floor-aware.
     */
    public var floorDefinition: LayerFloorDefinition?
}
