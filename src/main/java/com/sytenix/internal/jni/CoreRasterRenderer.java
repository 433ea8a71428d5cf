package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native RasterRenderer handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRasterRenderer extends CoreRenderer {

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRasterRenderer() {
        // Makes no native object: mHandle stays 0 until createCoreRasterRendererFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRasterRenderer createCoreRasterRendererFromHandle(long handle) {
        CoreRasterRenderer result = null;
        if (handle != 0) {
            result = new CoreRasterRenderer();
            if (result.mHandle != 0) {
                CoreRenderer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
