package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native histogram equalization stretch parameters object reached through mHandle.
 * Disposal is inherited from CoreStretchParameters.
 */
public class CoreHistogramEqualizationStretchParameters extends CoreStretchParameters {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();

    public CoreHistogramEqualizationStretchParameters() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreHistogramEqualizationStretchParameters createCoreHistogramEqualizationStretchParametersFromHandle(long handle) {
        CoreHistogramEqualizationStretchParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreHistogramEqualizationStretchParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreStretchParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
