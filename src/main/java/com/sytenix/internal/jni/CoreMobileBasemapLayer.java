package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native MobileBasemapLayer handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMobileBasemapLayer extends CoreLayer {

    private static native byte[] nativeGetPath(long handle);
    private static native long nativeGetSublayerIds(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMobileBasemapLayer() {
        // Makes no native object: mHandle stays 0 until createCoreMobileBasemapLayerFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMobileBasemapLayer createCoreMobileBasemapLayerFromHandle(long handle) {
        CoreMobileBasemapLayer result = null;
        if (handle != 0) {
            result = new CoreMobileBasemapLayer();
            if (result.mHandle != 0) {
                CoreLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getPath() {
        byte[] bytes = nativeGetPath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArray getSublayerIds() {
        return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
    }
}
