package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geoprocessing date object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingDate extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithDateTime(long dateTime);
    private static native long nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, long value);

    public CoreGeoprocessingDate() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingDate(CoreDateTime dateTime) {
        mHandle = nativeCreateWithDateTime(dateTime != null ? dateTime.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingDate createCoreGeoprocessingDateFromHandle(long handle) {
        CoreGeoprocessingDate proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingDate();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreDateTime getValue() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValue(getHandle()));
    }

    public void setValue(CoreDateTime value) {
        nativeSetValue(getHandle(), value != null ? value.getHandle() : 0);
    }
}
