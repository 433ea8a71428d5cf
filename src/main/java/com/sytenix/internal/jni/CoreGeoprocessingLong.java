package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geoprocessing long object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingLong extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithValue(int value);
    private static native int nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, int value);

    public CoreGeoprocessingLong() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingLong(int value) {
        mHandle = nativeCreateWithValue(value);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingLong createCoreGeoprocessingLongFromHandle(long handle) {
        CoreGeoprocessingLong proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingLong();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public int getValue() {
        return nativeGetValue(getHandle());
    }

    public void setValue(int value) {
        nativeSetValue(getHandle(), value);
    }
}
