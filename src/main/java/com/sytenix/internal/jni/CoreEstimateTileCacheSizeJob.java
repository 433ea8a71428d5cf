package com.sytenix.internal.jni;

/**
 * Java wrapper over one native estimate tile cache size job, reached through the handle of
 * CoreJob.
 */
public class CoreEstimateTileCacheSizeJob extends CoreJob {

    private static native long nativeGetResult(long handle);

    private CoreEstimateTileCacheSizeJob() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEstimateTileCacheSizeJob createCoreEstimateTileCacheSizeJobFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreEstimateTileCacheSizeJob wrapper = new CoreEstimateTileCacheSizeJob();
        if (wrapper.mHandle != 0) {
            CoreJob.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreEstimateTileCacheSizeResult getResult() {
        return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetResult(getHandle()));
    }
}
