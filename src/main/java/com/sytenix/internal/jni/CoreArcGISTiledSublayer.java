package com.sytenix.internal.jni;

/**
 * Java wrapper over one native ArcGIS tiled sublayer, reached through the handle of
 * CoreArcGISSublayer.
 */
public class CoreArcGISTiledSublayer extends CoreArcGISSublayer {

    private static native long nativeClone(long handle);

    private CoreArcGISTiledSublayer() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISTiledSublayer createCoreArcGISTiledSublayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISTiledSublayer wrapper = new CoreArcGISTiledSublayer();
        if (wrapper.mHandle != 0) {
            CoreArcGISSublayer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreArcGISTiledSublayer clone() {
        return CoreArcGISTiledSublayer.createCoreArcGISTiledSublayerFromHandle(nativeClone(getHandle()));
    }
}
