package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geoprocessing job object reached through mHandle.
 * Disposal is inherited from CoreJob.
 */
public class CoreGeoprocessingJob extends CoreJob {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetParameters(long handle);
    private static native long nativeGetResult(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoprocessingJob() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingJob createCoreGeoprocessingJobFromHandle(long handle) {
        CoreGeoprocessingJob proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingJob();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreJob.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGeoprocessingResult getResult() {
        return CoreGeoprocessingResult.createCoreGeoprocessingResultFromHandle(nativeGetResult(getHandle()));
    }

    public CoreGeoprocessingParameters getParameters() {
        return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(nativeGetParameters(getHandle()));
    }
}
