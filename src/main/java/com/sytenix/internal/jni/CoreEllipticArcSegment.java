/*
 * Builds and reads native elliptic arc segments. Two constructors create a new native arc, either
 * from a center with axes and angles or from start and end points with orientation flags, and
 * store the handle they get as is. Two static factories build circular arcs and go through
 * createCoreEllipticArcSegmentFromHandle, so they return null when native code gives handle 0.
 * Each getter passes the current handle to one native query, so values always come from native
 * code and no shape data is kept in Java fields. Handle storage and native destruction come from
 * CoreSegment.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native elliptic arc segment, reached through the handle of CoreSegment.
 */
public class CoreEllipticArcSegment extends CoreSegment {

    private static native long nativeCreateCircularEllipticArcWithCenterRadiusAndAngles(long centerPoint, double radius, double startAngle, double centralAngle, long spatialReference);
    private static native long nativeCreateCircularEllipticArcWithStartEndAndInterior(long startPoint, long endPoint, long interiorPoint, long spatialReference);
    private static native long nativeCreateWithCenter(long centerPoint, double rotationAngle, double semiMajorAxis, double minorMajorRatio, double startAngle, double centralAngle, long spatialReference);
    private static native long nativeCreateWithStartEnd(long startPoint, long endPoint, double rotationAngle, boolean isMinor, boolean isCounterClockwise, double semiMajorAxis, double minorMajorRatio, long spatialReference);
    private static native long nativeGetCenterPoint(long handle);
    private static native double nativeGetCentralAngle(long handle);
    private static native double nativeGetEndAngle(long handle);
    private static native boolean nativeGetIsCircular(long handle);
    private static native boolean nativeGetIsCounterClockwise(long handle);
    private static native double nativeGetMinorMajorRatio(long handle);
    private static native double nativeGetRotationAngle(long handle);
    private static native double nativeGetSemiMajorAxis(long handle);
    private static native double nativeGetSemiMinorAxis(long handle);
    private static native double nativeGetStartAngle(long handle);

    private CoreEllipticArcSegment() {
    }

    public CoreEllipticArcSegment(CorePoint centerPoint, double rotationAngle, double semiMajorAxis, double minorMajorRatio, double startAngle, double centralAngle, CoreSpatialReference spatialReference) {
        // A null center or spatial reference is sent as handle 0; how that is handled is left to
        // native code.
        mHandle = nativeCreateWithCenter(centerPoint != null ? centerPoint.getHandle() : 0L, rotationAngle, semiMajorAxis, minorMajorRatio, startAngle, centralAngle, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    public CoreEllipticArcSegment(CorePoint startPoint, CorePoint endPoint, double rotationAngle, boolean isMinor, boolean isCounterClockwise, double semiMajorAxis, double minorMajorRatio, CoreSpatialReference spatialReference) {
        // Unlike the static factories, a constructor cannot return null, so if native creation
        // yields 0 the object still exists with mHandle 0.
        mHandle = nativeCreateWithStartEnd(startPoint != null ? startPoint.getHandle() : 0L, endPoint != null ? endPoint.getHandle() : 0L, rotationAngle, isMinor, isCounterClockwise, semiMajorAxis, minorMajorRatio, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEllipticArcSegment createCoreEllipticArcSegmentFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The private no-argument constructor is used so that the adopted handle is the only one
        // the wrapper holds. Any handle left by the superclass constructor is destroyed first
        // through CoreSegment.nativeDestroy.
        CoreEllipticArcSegment wrapper = new CoreEllipticArcSegment();
        if (wrapper.mHandle != 0) {
            CoreSegment.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public static CoreEllipticArcSegment createCircularEllipticArcWithCenterRadiusAndAngles(CorePoint centerPoint, double radius, double startAngle, double centralAngle, CoreSpatialReference spatialReference) {
        // A single radius replaces the separate semi-major axis and minor/major ratio taken by the
        // center constructor.
        return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(nativeCreateCircularEllipticArcWithCenterRadiusAndAngles(centerPoint != null ? centerPoint.getHandle() : 0L, radius, startAngle, centralAngle, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CoreEllipticArcSegment createCircularEllipticArcWithStartEndAndInterior(CorePoint startPoint, CorePoint endPoint, CorePoint interiorPoint, CoreSpatialReference spatialReference) {
        // Three points are passed, with an interior point alongside the start and end points;
        // every null point becomes handle 0.
        return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(nativeCreateCircularEllipticArcWithStartEndAndInterior(startPoint != null ? startPoint.getHandle() : 0L, endPoint != null ? endPoint.getHandle() : 0L, interiorPoint != null ? interiorPoint.getHandle() : 0L, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public CorePoint getCenterPoint() {
        // The center comes back from native code as its own handle and is wrapped through
        // CorePoint's factory.
        return CorePoint.createCorePointFromHandle(nativeGetCenterPoint(getHandle()));
    }

    public double getCentralAngle() {
        return nativeGetCentralAngle(getHandle());
    }

    public double getEndAngle() {
        return nativeGetEndAngle(getHandle());
    }

    public double getMinorMajorRatio() {
        return nativeGetMinorMajorRatio(getHandle());
    }

    public double getRotationAngle() {
        return nativeGetRotationAngle(getHandle());
    }

    public double getSemiMajorAxis() {
        return nativeGetSemiMajorAxis(getHandle());
    }

    public double getSemiMinorAxis() {
        // The semi-minor axis has no setter or constructor argument of its own; it is read from
        // native code like the other values.
        return nativeGetSemiMinorAxis(getHandle());
    }

    public double getStartAngle() {
        return nativeGetStartAngle(getHandle());
    }

    public boolean getIsCircular() {
        // The answer comes from native code; the two circular factories above are one way to build
        // an arc.
        return nativeGetIsCircular(getHandle());
    }

    public boolean getIsCounterClockwise() {
        return nativeGetIsCounterClockwise(getHandle());
    }
}
