package com.sytenix.internal.jni;

/**
 * Java wrapper over one native standard deviation stretch parameters object.
 * The base class owns the handle and releases it once.
 */
public class CoreStandardDeviationStretchParameters extends CoreStretchParameters {

    private CoreStandardDeviationStretchParameters() {
    }

    public CoreStandardDeviationStretchParameters(double factor) {
        this.mHandle = nativeCreate(factor);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreStandardDeviationStretchParameters createCoreStandardDeviationStretchParametersFromHandle(long handle) {
        CoreStandardDeviationStretchParameters result = null;
        if (handle != 0) {
            result = new CoreStandardDeviationStretchParameters();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreStretchParameters.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getFactor() {
        return nativeGetFactor(getHandle());
    }

    private static native long nativeCreate(double factor);

    private static native double nativeGetFactor(long handle);
}
