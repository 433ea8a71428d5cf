package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native geo package raster object reached through mHandle.
 * Disposal is inherited from CoreRaster.
 */
public class CoreGeoPackageRaster extends CoreRaster {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetGeoPackage(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoPackageRaster() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoPackageRaster createCoreGeoPackageRasterFromHandle(long handle) {
        CoreGeoPackageRaster proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoPackageRaster();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreRaster.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreGeoPackage getGeoPackage() {
        return CoreGeoPackage.createCoreGeoPackageFromHandle(nativeGetGeoPackage(getHandle()));
    }
}
