package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native PolylineBuilder handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePolylineBuilder extends CoreMultipartBuilder {

    private static native long nativeCreateWithPolyline(long polyline);
    private static native long nativeCreateWithSpatialReference(long spatialReference);
    private static native void nativeReplaceGeometry(long handle, long polyline);
    private static native long nativeToGeometry(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePolylineBuilder() {
        // Makes no native object: mHandle stays 0 until createCorePolylineBuilderFromHandle installs one.
    }

    public CorePolylineBuilder(CorePolyline polyline) {
        this.mHandle = nativeCreateWithPolyline(polyline != null ? polyline.getHandle() : 0L);
    }

    public CorePolylineBuilder(CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePolylineBuilder createCorePolylineBuilderFromHandle(long handle) {
        CorePolylineBuilder result = null;
        if (handle != 0) {
            result = new CorePolylineBuilder();
            if (result.mHandle != 0) {
                CoreMultipartBuilder.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public void replaceGeometry(CorePolyline polyline) {
        nativeReplaceGeometry(getHandle(), polyline != null ? polyline.getHandle() : 0L);
    }

    public CorePolyline toGeometry() {
        return CorePolyline.createCorePolylineFromHandle(nativeToGeometry(getHandle()));
    }
}
