package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MultipartBuilder handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultipartBuilder extends CoreGeometryBuilder {

    private static native long nativeAddPoint(long handle, long point);
    private static native long nativeAddPointXY(long handle, double x, double y);
    private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
    private static native long nativeGetParts(long handle);
    private static native void nativeSetParts(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultipartBuilder() {
        // Makes no native object: mHandle stays 0 until createCoreMultipartBuilderFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultipartBuilder createCoreMultipartBuilderFromHandle(long handle) {
        CoreMultipartBuilder result = null;
        if (handle != 0) {
            result = new CoreMultipartBuilder();
            if (result.mHandle != 0) {
                CoreGeometryBuilder.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreMutablePartCollection getParts() {
        return CoreMutablePartCollection.createCoreMutablePartCollectionFromHandle(nativeGetParts(getHandle()));
    }

    public void setParts(CoreMutablePartCollection value) {
        nativeSetParts(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public long addPointXY(double x, double y) {
        return nativeAddPointXY(getHandle(), x, y);
    }

    public long addPointXYZ(double x, double y, double z) {
        return nativeAddPointXYZ(getHandle(), x, y, z);
    }

    public long addPoint(CorePoint point) {
        return nativeAddPoint(getHandle(), point != null ? point.getHandle() : 0L);
    }
}
