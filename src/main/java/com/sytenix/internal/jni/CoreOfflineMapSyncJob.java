package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native OfflineMapSyncJob handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreOfflineMapSyncJob extends CoreJob {

    private static native long nativeGetGeodatabaseDeltaInfos(long handle);
    private static native long nativeGetParameters(long handle);
    private static native long nativeGetPortalItems(long handle);
    private static native long nativeGetResult(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOfflineMapSyncJob() {
        // Makes no native object: mHandle stays 0 until createCoreOfflineMapSyncJobFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOfflineMapSyncJob createCoreOfflineMapSyncJobFromHandle(long handle) {
        CoreOfflineMapSyncJob result = null;
        if (handle != 0) {
            result = new CoreOfflineMapSyncJob();
            if (result.mHandle != 0) {
                CoreJob.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreOfflineMapSyncResult getResult() {
        return CoreOfflineMapSyncResult.createCoreOfflineMapSyncResultFromHandle(nativeGetResult(getHandle()));
    }

    public CoreOfflineMapSyncParameters getParameters() {
        return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetParameters(getHandle()));
    }

    public CoreArrayObservable getPortalItems() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPortalItems(getHandle()));
    }

    public CoreArrayObservable getGeodatabaseDeltaInfos() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetGeodatabaseDeltaInfos(getHandle()));
    }
}
