package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native Polygon handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePolygon extends CoreMultipart {

    private static native long nativeToPolyline(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePolygon() {
        // Makes no native object: mHandle stays 0 until createCorePolygonFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePolygon createCorePolygonFromHandle(long handle) {
        CorePolygon result = null;
        if (handle != 0) {
            result = new CorePolygon();
            if (result.mHandle != 0) {
                CoreMultipart.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CorePolyline toPolyline() {
        return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
    }
}
