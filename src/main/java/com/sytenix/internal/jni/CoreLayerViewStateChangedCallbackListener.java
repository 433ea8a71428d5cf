package com.sytenix.internal.jni;

/**
 * Receives the LayerViewStateChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreLayerViewStateChangedCallbackListener {
    void layerViewStateChanged(CoreLayer coreLayer, CoreLayerViewState coreLayerViewState);
}
