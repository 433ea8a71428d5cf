package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geoprocessing boolean object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingBoolean extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithValue(boolean value);
    private static native boolean nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, boolean value);

    public CoreGeoprocessingBoolean() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingBoolean(boolean value) {
        mHandle = nativeCreateWithValue(value);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingBoolean createCoreGeoprocessingBooleanFromHandle(long handle) {
        CoreGeoprocessingBoolean proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingBoolean();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public boolean getValue() {
        return nativeGetValue(getHandle());
    }

    public void setValue(boolean value) {
        nativeSetValue(getHandle(), value);
    }
}
