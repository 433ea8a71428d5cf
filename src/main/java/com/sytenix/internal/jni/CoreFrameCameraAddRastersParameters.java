package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native frame camera add rasters parameters object reached through mHandle.
 * Disposal is inherited from CoreAddRastersParameters.
 */
public class CoreFrameCameraAddRastersParameters extends CoreAddRastersParameters {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native byte[] nativeGetCamerasFile(long handle);
    private static native byte[] nativeGetFramesFile(long handle);
    private static native boolean nativeGetShareRasterInfo(long handle);
    private static native void nativeSetCamerasFile(long handle, String value);
    private static native void nativeSetFramesFile(long handle, String value);
    private static native void nativeSetShareRasterInfo(long handle, boolean value);

    public CoreFrameCameraAddRastersParameters() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFrameCameraAddRastersParameters createCoreFrameCameraAddRastersParametersFromHandle(long handle) {
        CoreFrameCameraAddRastersParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreFrameCameraAddRastersParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreAddRastersParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getFramesFile() {
        byte[] bytes = nativeGetFramesFile(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setFramesFile(String value) {
        nativeSetFramesFile(getHandle(), value);
    }

    public String getCamerasFile() {
        byte[] bytes = nativeGetCamerasFile(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setCamerasFile(String value) {
        nativeSetCamerasFile(getHandle(), value);
    }

    public boolean getShareRasterInfo() {
        return nativeGetShareRasterInfo(getHandle());
    }

    public void setShareRasterInfo(boolean value) {
        nativeSetShareRasterInfo(getHandle(), value);
    }
}
