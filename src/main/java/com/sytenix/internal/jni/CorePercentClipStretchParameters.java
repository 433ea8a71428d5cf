package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native PercentClipStretchParameters handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePercentClipStretchParameters extends CoreStretchParameters {

    private static native long nativeCreate(double min, double max);
    private static native double nativeGetMax(long handle);
    private static native double nativeGetMin(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePercentClipStretchParameters() {
        // Makes no native object: mHandle stays 0 until createCorePercentClipStretchParametersFromHandle installs one.
    }

    public CorePercentClipStretchParameters(double min, double max) {
        this.mHandle = nativeCreate(min, max);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePercentClipStretchParameters createCorePercentClipStretchParametersFromHandle(long handle) {
        CorePercentClipStretchParameters result = null;
        if (handle != 0) {
            result = new CorePercentClipStretchParameters();
            if (result.mHandle != 0) {
                CoreStretchParameters.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getMin() {
        return nativeGetMin(getHandle());
    }

    public double getMax() {
        return nativeGetMax(getHandle());
    }
}
