package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native Point handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePoint extends CoreGeometry {

    private static native long nativeCreateWithMSpatialReference(double x, double y, double m, long spatialReference);
    private static native long nativeCreateWithXYSpatialReference(double x, double y, long spatialReference);
    private static native long nativeCreateWithXYZSpatialReference(double x, double y, double z, long spatialReference);
    private static native long nativeCreateWithZMSpatialReference(double x, double y, double z, double m, long spatialReference);
    private static native double nativeGetM(long handle);
    private static native double nativeGetX(long handle);
    private static native double nativeGetY(long handle);
    private static native double nativeGetZ(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePoint() {
        // Makes no native object: mHandle stays 0 until createCorePointFromHandle installs one.
    }

    public CorePoint(double x, double y, double z, CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithXYZSpatialReference(x, y, z, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    public CorePoint(double x, double y, CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithXYSpatialReference(x, y, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePoint createCorePointFromHandle(long handle) {
        CorePoint result = null;
        if (handle != 0) {
            result = new CorePoint();
            if (result.mHandle != 0) {
                CoreGeometry.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CorePoint createWithZMSpatialReference(double x, double y, double z, double m, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeCreateWithZMSpatialReference(x, y, z, m, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CorePoint createWithMSpatialReference(double x, double y, double m, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeCreateWithMSpatialReference(x, y, m, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public double getM() {
        return nativeGetM(getHandle());
    }

    public double getX() {
        return nativeGetX(getHandle());
    }

    public double getY() {
        return nativeGetY(getHandle());
    }

    public double getZ() {
        return nativeGetZ(getHandle());
    }
}
