package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native geoprocessing string object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingString extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithText(String text);
    private static native byte[] nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, String value);

    public CoreGeoprocessingString() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingString(String text) {
        mHandle = nativeCreateWithText(text);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingString createCoreGeoprocessingStringFromHandle(long handle) {
        CoreGeoprocessingString proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingString();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getValue() {
        byte[] bytes = nativeGetValue(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setValue(String value) {
        nativeSetValue(getHandle(), value);
    }
}
