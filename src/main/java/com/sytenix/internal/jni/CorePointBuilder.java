/*
 * Wraps a native point builder: a mutable point whose x, y, z and m values are read and written
 * through native calls on the stored handle. toGeometry returns a new CorePoint wrapper around
 * whatever handle the native conversion yields. Disposal and the handle field come from
 * CoreGeometryBuilder. Every method forwards getHandle() and, for object arguments, their handles,
 * sending 0 for null.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native PointBuilder handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePointBuilder extends CoreGeometryBuilder {

    private static native long nativeCreateWithPoint(long point);
    private static native long nativeCreateWithSpatialReference(long spatialReference);
    private static native double nativeGetM(long handle);
    private static native double nativeGetX(long handle);
    private static native double nativeGetY(long handle);
    private static native double nativeGetZ(long handle);
    private static native void nativeNormalize(long handle);
    private static native void nativeNormalizeToEnvelope(long handle, long envelope);
    private static native void nativeNormalizeToPointClosestTo(long handle, long target);
    private static native void nativeOffsetBy(long handle, double dx, double dy);
    private static native void nativeReplaceGeometry(long handle, long point);
    private static native void nativeSetM(long handle, double value);
    private static native void nativeSetX(long handle, double value);
    private static native void nativeSetXY(long handle, double x, double y);
    private static native void nativeSetY(long handle, double value);
    private static native void nativeSetZ(long handle, double value);
    private static native long nativeToGeometry(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePointBuilder() {
        // Makes no native object: mHandle stays 0 until createCorePointBuilderFromHandle installs one.
    }

    /**
     * Starts from an existing point; a null point is sent as handle 0.
     */
    public CorePointBuilder(CorePoint point) {
        this.mHandle = nativeCreateWithPoint(point != null ? point.getHandle() : 0L);
    }

    /**
     * A null spatial reference is sent as handle 0.
     */
    public CorePointBuilder(CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePointBuilder createCorePointBuilderFromHandle(long handle) {
        // Stays null for handle 0, so toGeometry returns null when the native call produced no
        // object.
        CorePointBuilder result = null;
        if (handle != 0) {
            result = new CorePointBuilder();
            if (result.mHandle != 0) {
                CoreGeometryBuilder.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Each getter reads the current native value on every call; nothing is cached on the Java
     * side.
     */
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

    public void normalize() {
        nativeNormalize(getHandle());
    }

    /**
     * Like the other object arguments here, a null envelope or target is sent as 0.
     */
    public void normalizeToEnvelope(CoreEnvelope envelope) {
        nativeNormalizeToEnvelope(getHandle(), envelope != null ? envelope.getHandle() : 0L);
    }

    public void normalizeToPointClosestTo(CorePoint target) {
        nativeNormalizeToPointClosestTo(getHandle(), target != null ? target.getHandle() : 0L);
    }

    /**
     * The point's handle is passed, not a copy made in Java; null goes as 0.
     */
    public void replaceGeometry(CorePoint point) {
        nativeReplaceGeometry(getHandle(), point != null ? point.getHandle() : 0L);
    }

    /**
     * The caller owns the returned CorePoint and disposes it; a 0 handle from native code gives
     * null.
     */
    public CorePoint toGeometry() {
        return CorePoint.createCorePointFromHandle(nativeToGeometry(getHandle()));
    }

    /**
     * Each setter writes one coordinate in its own native call; setXY writes x and y together in a
     * single call.
     */
    public void setM(double value) {
        nativeSetM(getHandle(), value);
    }

    public void setX(double value) {
        nativeSetX(getHandle(), value);
    }

    public void setY(double value) {
        nativeSetY(getHandle(), value);
    }

    public void setZ(double value) {
        nativeSetZ(getHandle(), value);
    }

    /**
     * Only dx and dy are passed; z and m are not part of this call.
     */
    public void offsetBy(double dx, double dy) {
        nativeOffsetBy(getHandle(), dx, dy);
    }

    public void setXY(double x, double y) {
        nativeSetXY(getHandle(), x, y);
    }
}
