package com.sytenix.internal.jni;

/**
 * Java wrapper over one native utility element trace result object.
 * The base class owns the handle and releases it once.
 */
public class CoreUtilityElementTraceResult extends CoreUtilityTraceResult {

    private CoreUtilityElementTraceResult() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityElementTraceResult createCoreUtilityElementTraceResultFromHandle(long handle) {
        CoreUtilityElementTraceResult result = null;
        if (handle != 0) {
            result = new CoreUtilityElementTraceResult();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceResult.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getElements() {
        return CoreArray.createFromHandle(nativeGetElements(getHandle()));
    }

    private static native long nativeGetElements(long handle);
}
