package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native generate offline map job object reached through mHandle.
 * Disposal is inherited from CoreJob.
 */
public class CoreGenerateOfflineMapJob extends CoreJob {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native byte[] nativeGetDownloadDirectoryPath(long handle);
    private static native long nativeGetOnlineMap(long handle);
    private static native long nativeGetParameterOverrides(long handle);
    private static native long nativeGetParameters(long handle);
    private static native long nativeGetResult(long handle);
    private static native long nativeGetTask(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGenerateOfflineMapJob() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGenerateOfflineMapJob createCoreGenerateOfflineMapJobFromHandle(long handle) {
        CoreGenerateOfflineMapJob proxy = null;
        if (handle != 0) {
            proxy = new CoreGenerateOfflineMapJob();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreJob.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGenerateOfflineMapResult getResult() {
        return CoreGenerateOfflineMapResult.createCoreGenerateOfflineMapResultFromHandle(nativeGetResult(getHandle()));
    }

    public String getDownloadDirectoryPath() {
        byte[] bytes = nativeGetDownloadDirectoryPath(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreMap getOnlineMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
    }

    public CoreGenerateOfflineMapParameterOverrides getParameterOverrides() {
        return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetParameterOverrides(getHandle()));
    }

    public CoreGenerateOfflineMapParameters getParameters() {
        return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));
    }

    public CoreOfflineMapTask getTask() {
        return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));
    }
}
