package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geoprocessing double object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingDouble extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithValue(double value);
    private static native double nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, double value);

    public CoreGeoprocessingDouble() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingDouble(double value) {
        mHandle = nativeCreateWithValue(value);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingDouble createCoreGeoprocessingDoubleFromHandle(long handle) {
        CoreGeoprocessingDouble proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingDouble();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public double getValue() {
        return nativeGetValue(getHandle());
    }

    public void setValue(double value) {
        nativeSetValue(getHandle(), value);
    }
}
