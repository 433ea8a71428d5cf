package com.sytenix.internal.jni;

/**
 * Receives basemap changed notifications from native code.
 */
public interface CoreBasemapChangedCallbackListener {
    void basemapChanged(CoreBasemap basemap);
}
