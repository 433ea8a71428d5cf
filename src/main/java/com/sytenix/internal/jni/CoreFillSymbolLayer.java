package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native fill symbol layer object reached through mHandle.
 * Disposal is inherited from CoreSymbolLayer.
 */
public class CoreFillSymbolLayer extends CoreSymbolLayer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }


    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFillSymbolLayer() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFillSymbolLayer createCoreFillSymbolLayerFromHandle(long handle) {
        CoreFillSymbolLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreFillSymbolLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreSymbolLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreFillSymbolLayer createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        return createCoreFillSymbolLayerFromHandle(handle);
    }
}
