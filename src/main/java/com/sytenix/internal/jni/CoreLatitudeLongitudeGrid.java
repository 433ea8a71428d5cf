package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native LatitudeLongitudeGrid handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLatitudeLongitudeGrid extends CoreGrid {

    private static native long nativeCreate();
    private static native int nativeGetLabelFormat(long handle);
    private static native void nativeSetLabelFormat(long handle, int value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLatitudeLongitudeGrid() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLatitudeLongitudeGrid createCoreLatitudeLongitudeGridFromHandle(long handle) {
        CoreLatitudeLongitudeGrid result = null;
        if (handle != 0) {
            result = new CoreLatitudeLongitudeGrid();
            if (result.mHandle != 0) {
                CoreGrid.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreLatitudeLongitudeGridLabelFormat getLabelFormat() {
        return CoreLatitudeLongitudeGridLabelFormat.fromValue(nativeGetLabelFormat(getHandle()));
    }

    public void setLabelFormat(CoreLatitudeLongitudeGridLabelFormat value) {
        nativeSetLabelFormat(getHandle(), value.getValue());
    }
}
