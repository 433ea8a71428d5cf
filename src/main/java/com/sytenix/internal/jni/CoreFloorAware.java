package com.sytenix.internal.jni;

/**
 * Mixin of native floor aware objects.
 */
public interface CoreFloorAware {
    CoreLayerFloorDefinition getFloorDefinition();

    void setFloorDefinition(CoreLayerFloorDefinition value);
}
