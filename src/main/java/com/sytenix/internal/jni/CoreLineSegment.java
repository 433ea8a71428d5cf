package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native LineSegment handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLineSegment extends CoreSegment {

    private static native long nativeCreateLineAtAngleFromStartPoint(long startPoint, double angleRadians, double length);
    private static native long nativeCreateWithStartPointEndPointSpatialReference(long startPoint, long endPoint, long spatialReference);
    private static native long nativeCreateWithXStartYStartXEndYEndSpatialReference(double xStart, double yStart, double xEnd, double yEnd, long spatialReference);
    private static native long nativeCreateWithXStartYStartZStartXEndYEndZEndSpatialReference(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd, long spatialReference);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLineSegment() {
        // Makes no native object: mHandle stays 0 until createCoreLineSegmentFromHandle installs one.
    }

    public CoreLineSegment(CorePoint startPoint, CorePoint endPoint, CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithStartPointEndPointSpatialReference(startPoint != null ? startPoint.getHandle() : 0L, endPoint != null ? endPoint.getHandle() : 0L, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    public CoreLineSegment(double xStart, double yStart, double xEnd, double yEnd, CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithXStartYStartXEndYEndSpatialReference(xStart, yStart, xEnd, yEnd, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    public CoreLineSegment(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd, CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithXStartYStartZStartXEndYEndZEndSpatialReference(xStart, yStart, zStart, xEnd, yEnd, zEnd, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLineSegment createCoreLineSegmentFromHandle(long handle) {
        CoreLineSegment result = null;
        if (handle != 0) {
            result = new CoreLineSegment();
            if (result.mHandle != 0) {
                CoreSegment.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreLineSegment createLineAtAngleFromStartPoint(CorePoint startPoint, double angleRadians, double length) {
        return CoreLineSegment.createCoreLineSegmentFromHandle(nativeCreateLineAtAngleFromStartPoint(startPoint != null ? startPoint.getHandle() : 0L, angleRadians, length));
    }
}
