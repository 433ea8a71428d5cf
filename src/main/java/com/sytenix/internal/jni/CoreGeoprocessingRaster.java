package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native geoprocessing raster object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingDataFile.
 */
public class CoreGeoprocessingRaster extends CoreGeoprocessingDataFile {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithUrlFormat(String url, String format);
    private static native byte[] nativeGetFormat(long handle);
    private static native void nativeSetFormat(long handle, String value);

    public CoreGeoprocessingRaster() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingRaster(String url, String format) {
        mHandle = nativeCreateWithUrlFormat(url, format);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingRaster createCoreGeoprocessingRasterFromHandle(long handle) {
        CoreGeoprocessingRaster proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingRaster();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getFormat() {
        byte[] bytes = nativeGetFormat(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setFormat(String value) {
        nativeSetFormat(getHandle(), value);
    }
}
