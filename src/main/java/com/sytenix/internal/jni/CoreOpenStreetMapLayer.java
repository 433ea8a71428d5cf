package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native OpenStreetMapLayer handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreOpenStreetMapLayer extends CoreWebTiledLayer {

    private static native long nativeCreate();

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOpenStreetMapLayer() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOpenStreetMapLayer createCoreOpenStreetMapLayerFromHandle(long handle) {
        CoreOpenStreetMapLayer result = null;
        if (handle != 0) {
            result = new CoreOpenStreetMapLayer();
            if (result.mHandle != 0) {
                CoreWebTiledLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
