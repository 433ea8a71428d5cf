package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native heatmap renderer object reached through mHandle.
 * Disposal is inherited from CoreRenderer.
 */
public class CoreHeatmapRenderer extends CoreRenderer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }


    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreHeatmapRenderer() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreHeatmapRenderer createCoreHeatmapRendererFromHandle(long handle) {
        CoreHeatmapRenderer proxy = null;
        if (handle != 0) {
            proxy = new CoreHeatmapRenderer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreRenderer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
