/*
 * Builds and reads native envelopes, which hold minimum and maximum values in x and y, with
 * optional z and m ranges. Five constructors create the native envelope from two corner points,
 * from a center with sizes, or from explicit coordinate ranges, and store the returned handle as
 * is. The two m-aware variants are static factories that adopt the handle and return null for 0.
 * Each getter forwards the current handle to one native query and returns its result unchanged.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native envelope, reached through the handle of CoreGeometry.
 */
public class CoreEnvelope extends CoreGeometry {

    private static native long nativeCreate(double xMin, double yMin, double xMax, double yMax, long spatialReference);
    private static native long nativeCreateWithCenterWidthHeight(long center, double width, double height);
    private static native long nativeCreateWithCenterWidthHeightDepth(long center, double width, double height, double depth);
    private static native long nativeCreateWithMSpatialReference(double xMin, double yMin, double xMax, double yMax, double mMin, double mMax, long spatialReference);
    private static native long nativeCreateWithPoints(long min, long max);
    private static native long nativeCreateWithZ(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, long spatialReference);
    private static native long nativeCreateWithZMSpatialReference(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, double mMin, double mMax, long spatialReference);
    private static native long nativeGetCenter(long handle);
    private static native double nativeGetDepth(long handle);
    private static native double nativeGetHeight(long handle);
    private static native double nativeGetMMax(long handle);
    private static native double nativeGetMMin(long handle);
    private static native double nativeGetWidth(long handle);
    private static native double nativeGetXMax(long handle);
    private static native double nativeGetXMin(long handle);
    private static native double nativeGetYMax(long handle);
    private static native double nativeGetYMin(long handle);
    private static native double nativeGetZMax(long handle);
    private static native double nativeGetZMin(long handle);

    private CoreEnvelope() {
    }

    public CoreEnvelope(CorePoint min, CorePoint max) {
        // A null corner is sent as handle 0.
        mHandle = nativeCreateWithPoints(min != null ? min.getHandle() : 0L, max != null ? max.getHandle() : 0L);
    }

    public CoreEnvelope(CorePoint center, double width, double height, double depth) {
        // Unlike the coordinate constructors, the center forms take no spatial reference argument.
        mHandle = nativeCreateWithCenterWidthHeightDepth(center != null ? center.getHandle() : 0L, width, height, depth);
    }

    public CoreEnvelope(CorePoint center, double width, double height) {
        mHandle = nativeCreateWithCenterWidthHeight(center != null ? center.getHandle() : 0L, width, height);
    }

    public CoreEnvelope(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, CoreSpatialReference spatialReference) {
        // Any null spatial reference is sent as handle 0 here and in the other constructors.
        mHandle = nativeCreateWithZ(xMin, yMin, xMax, yMax, zMin, zMax, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    public CoreEnvelope(double xMin, double yMin, double xMax, double yMax, CoreSpatialReference spatialReference) {
        mHandle = nativeCreate(xMin, yMin, xMax, yMax, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEnvelope createCoreEnvelopeFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The private constructor lets the adopted handle be the only one held; any handle left by
        // the superclass constructor is destroyed first through CoreGeometry.nativeDestroy.
        CoreEnvelope wrapper = new CoreEnvelope();
        if (wrapper.mHandle != 0) {
            CoreGeometry.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public static CoreEnvelope createWithZMSpatialReference(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, double mMin, double mMax, CoreSpatialReference spatialReference) {
        // Goes through createCoreEnvelopeFromHandle, so a 0 handle from native creation gives null
        // rather than an envelope with mHandle 0.
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithZMSpatialReference(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    /**
     * Written as a static factory rather than a constructor because its parameter list, six
     * doubles and then a CoreSpatialReference, is identical to the z constructor's, so Java could
     * not tell the two overloads apart.
     */
    public static CoreEnvelope createWithMSpatialReference(double xMin, double yMin, double xMax, double yMax, double mMin, double mMax, CoreSpatialReference spatialReference) {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithMSpatialReference(xMin, yMin, xMax, yMax, mMin, mMax, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public CorePoint getCenter() {
        // The center is returned as a separate native handle and wrapped through CorePoint's
        // factory.
        return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
    }

    public double getDepth() {
        // Depth is taken from native code.
        return nativeGetDepth(getHandle());
    }

    public double getHeight() {
        return nativeGetHeight(getHandle());
    }

    public double getMMax() {
        // The m values come from native code as stored; nothing is derived here.
        return nativeGetMMax(getHandle());
    }

    public double getMMin() {
        return nativeGetMMin(getHandle());
    }

    public double getWidth() {
        // Width and height come straight from native code rather than being computed in Java from
        // the x and y bounds.
        return nativeGetWidth(getHandle());
    }

    public double getXMax() {
        return nativeGetXMax(getHandle());
    }

    public double getXMin() {
        return nativeGetXMin(getHandle());
    }

    public double getYMax() {
        return nativeGetYMax(getHandle());
    }

    public double getYMin() {
        return nativeGetYMin(getHandle());
    }

    public double getZMax() {
        // The z bounds are read from native code.
        return nativeGetZMax(getHandle());
    }

    public double getZMin() {
        return nativeGetZMin(getHandle());
    }
}
