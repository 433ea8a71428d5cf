package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native Polyline handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePolyline extends CoreMultipart {

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePolyline() {
        // Makes no native object: mHandle stays 0 until createCorePolylineFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePolyline createCorePolylineFromHandle(long handle) {
        CorePolyline result = null;
        if (handle != 0) {
            result = new CorePolyline();
            if (result.mHandle != 0) {
                CoreMultipart.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
