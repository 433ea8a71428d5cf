package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native geoprocessing data file object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingDataFile extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithUrl(String url);
    private static native long nativeFetchFileAsync(long handle, String filePath);
    private static native byte[] nativeGetInputFilePath(long handle);
    private static native byte[] nativeGetUploadId(long handle);
    private static native byte[] nativeGetUrl(long handle);
    private static native void nativeSetInputFilePath(long handle, String value);
    private static native void nativeSetUploadId(long handle, String value);
    private static native void nativeSetUrl(long handle, String value);

    public CoreGeoprocessingDataFile() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingDataFile(String url) {
        mHandle = nativeCreateWithUrl(url);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingDataFile createCoreGeoprocessingDataFileFromHandle(long handle) {
        CoreGeoprocessingDataFile proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingDataFile();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreGeoprocessingDataFile createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        return createCoreGeoprocessingDataFileFromHandle(handle);
    }

    public String getInputFilePath() {
        byte[] bytes = nativeGetInputFilePath(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setInputFilePath(String value) {
        nativeSetInputFilePath(getHandle(), value);
    }

    public String getUploadId() {
        byte[] bytes = nativeGetUploadId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setUploadId(String value) {
        nativeSetUploadId(getHandle(), value);
    }

    public String getUrl() {
        byte[] bytes = nativeGetUrl(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setUrl(String value) {
        nativeSetUrl(getHandle(), value);
    }

    public CoreTask fetchFileAsync(String filePath) {
        return CoreTask.createCoreTaskFromHandle(nativeFetchFileAsync(getHandle(), filePath));
    }
}
