package com.sytenix.internal.jni;

/**
 * Java wrapper over one native sync geodatabase job object.
 * The base class owns the handle and releases it once.
 */
public class CoreSyncGeodatabaseJob extends CoreJob {

    private CoreSyncGeodatabaseJob() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSyncGeodatabaseJob createCoreSyncGeodatabaseJobFromHandle(long handle) {
        CoreSyncGeodatabaseJob result = null;
        if (handle != 0) {
            result = new CoreSyncGeodatabaseJob();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreJob.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
        return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetGeodatabaseDeltaInfo(getHandle()));
    }

    public CoreArray getResult() {
        return CoreArray.createFromHandle(nativeGetResult(getHandle()));
    }

    private static native long nativeGetGeodatabaseDeltaInfo(long handle);

    private static native long nativeGetResult(long handle);
}
