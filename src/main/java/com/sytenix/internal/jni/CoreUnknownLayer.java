package com.sytenix.internal.jni;

/**
 * Java wrapper over one native unknown layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreUnknownLayer extends CoreLayer {

    private CoreUnknownLayer() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUnknownLayer createCoreUnknownLayerFromHandle(long handle) {
        CoreUnknownLayer result = null;
        if (handle != 0) {
            result = new CoreUnknownLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
