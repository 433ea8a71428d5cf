package com.sytenix.internal.jni;

/**
 * Java wrapper over one native utility function trace result object.
 * The base class owns the handle and releases it once.
 */
public class CoreUtilityFunctionTraceResult extends CoreUtilityTraceResult {

    private CoreUtilityFunctionTraceResult() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityFunctionTraceResult createCoreUtilityFunctionTraceResultFromHandle(long handle) {
        CoreUtilityFunctionTraceResult result = null;
        if (handle != 0) {
            result = new CoreUtilityFunctionTraceResult();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceResult.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getFunctionOutputs() {
        return CoreArray.createFromHandle(nativeGetFunctionOutputs(getHandle()));
    }

    private static native long nativeGetFunctionOutputs(long handle);
}
