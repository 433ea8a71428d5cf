package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native PolygonBuilder handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePolygonBuilder extends CoreMultipartBuilder {

    private static native long nativeCreateWithPolygon(long polygon);
    private static native long nativeCreateWithSpatialReference(long spatialReference);
    private static native void nativeReplaceGeometry(long handle, long polygon);
    private static native long nativeToGeometry(long handle);
    private static native long nativeToPolyline(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePolygonBuilder() {
        // Makes no native object: mHandle stays 0 until createCorePolygonBuilderFromHandle installs one.
    }

    public CorePolygonBuilder(CorePolygon polygon) {
        this.mHandle = nativeCreateWithPolygon(polygon != null ? polygon.getHandle() : 0L);
    }

    public CorePolygonBuilder(CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePolygonBuilder createCorePolygonBuilderFromHandle(long handle) {
        CorePolygonBuilder result = null;
        if (handle != 0) {
            result = new CorePolygonBuilder();
            if (result.mHandle != 0) {
                CoreMultipartBuilder.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public void replaceGeometry(CorePolygon polygon) {
        nativeReplaceGeometry(getHandle(), polygon != null ? polygon.getHandle() : 0L);
    }

    public CorePolygon toGeometry() {
        return CorePolygon.createCorePolygonFromHandle(nativeToGeometry(getHandle()));
    }

    public CorePolyline toPolyline() {
        return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
    }
}
