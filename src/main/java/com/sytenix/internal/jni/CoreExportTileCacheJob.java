package com.sytenix.internal.jni;

/**
 * Java wrapper over one native export tile cache job, reached through the handle of CoreJob.
 */
public class CoreExportTileCacheJob extends CoreJob {

    private static native long nativeGetResult(long handle);

    private CoreExportTileCacheJob() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreExportTileCacheJob createCoreExportTileCacheJobFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreExportTileCacheJob wrapper = new CoreExportTileCacheJob();
        if (wrapper.mHandle != 0) {
            CoreJob.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreTileCache getResult() {
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetResult(getHandle()));
    }
}
