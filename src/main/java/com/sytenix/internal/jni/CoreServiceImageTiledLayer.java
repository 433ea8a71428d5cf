package com.sytenix.internal.jni;

/**
 * Java wrapper over one native service image tiled layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreServiceImageTiledLayer extends CoreImageTiledLayer {

    protected CoreServiceImageTiledLayer() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceImageTiledLayer createCoreServiceImageTiledLayerFromHandle(long handle) {
        CoreServiceImageTiledLayer result = null;
        if (handle != 0) {
            result = new CoreServiceImageTiledLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreImageTiledLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
