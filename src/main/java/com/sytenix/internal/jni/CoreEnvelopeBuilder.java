/*
 * Exposes a native envelope builder to Java. Each public constructor creates the native object and
 * stores its handle in the inherited mHandle, and every other method passes that handle plus its
 * arguments to one static native function. Getters read bounds and extents. Setters and operations
 * such as expand, offsetBy, unionWithEnvelope and centerAt change the native builder in place.
 * toGeometry and adjustForWrapAround hand their results back as new wrappers. Wrapper arguments
 * cross the boundary only as handles, with a null argument sent as 0, so the natives here take
 * only longs and doubles.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native envelope builder, reached through the handle of
 * CoreGeometryBuilder.
 */
public class CoreEnvelopeBuilder extends CoreGeometryBuilder {

    /**
     * Every native except the creators takes the builder handle first. Object parameters are
     * handles of other wrappers, and doubles reach native code unchanged, with no range check on
     * the Java side.
     */
    private static native long nativeAdjustForWrapAround(long handle);
    private static native void nativeCenterAt(long handle, long point);
    private static native void nativeChangeAspectRatio(long handle, double factorx, double factory);
    private static native long nativeCreate(long spatialReference);
    private static native long nativeCreateFromEnvelope(long envelope);
    private static native long nativeCreateWithCenterWidthHeight(long center, double width, double height);
    private static native long nativeCreateWithCenterWidthHeightDepth(long center, double width, double height, double depth);
    private static native void nativeExpand(long handle, double distance);
    private static native void nativeExpandAtAnchor(long handle, long anchor, double distance);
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
    private static native void nativeNormalize(long handle);
    private static native void nativeNormalizeToEnvelope(long handle, long envelope);
    private static native void nativeOffsetBy(long handle, double dx, double dy);
    private static native void nativeReplaceGeometry(long handle, long geometry);
    private static native void nativeSetM(long handle, double min, double max);
    private static native void nativeSetMMax(long handle, double mMax);
    private static native void nativeSetMMin(long handle, double mMin);
    private static native void nativeSetXMax(long handle, double xMax);
    private static native void nativeSetXMin(long handle, double xMin);
    private static native void nativeSetXY(long handle, double xMin, double yMin, double xMax, double ymax);
    private static native void nativeSetYMax(long handle, double yMax);
    private static native void nativeSetYMin(long handle, double yMin);
    private static native void nativeSetZ(long handle, double min, double max);
    private static native void nativeSetZMax(long handle, double zMax);
    private static native void nativeSetZMin(long handle, double zMin);
    private static native long nativeToGeometry(long handle);
    private static native void nativeUnionWithEnvelope(long handle, long envelope);
    private static native void nativeUnionWithPoint(long handle, long point);

    /**
     * Reached only from the handle factory below, which swaps in the handle it adopts for whatever
     * this construction leaves behind.
     */
    private CoreEnvelopeBuilder() {
    }

    /**
     * Each public constructor creates a fresh native builder whose handle this wrapper then owns.
     * A null argument is not rejected here; it is passed on as handle 0.
     */
    public CoreEnvelopeBuilder(CoreEnvelope envelope) {
        mHandle = nativeCreateFromEnvelope(envelope != null ? envelope.getHandle() : 0L);
    }

    public CoreEnvelopeBuilder(CoreSpatialReference spatialReference) {
        mHandle = nativeCreate(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Same as the center-and-size form below, plus a third extent. Width, height and depth go to
     * native code as given.
     */
    public CoreEnvelopeBuilder(CorePoint center, double width, double height, double depth) {
        mHandle = nativeCreateWithCenterWidthHeightDepth(center != null ? center.getHandle() : 0L, width, height, depth);
    }

    public CoreEnvelopeBuilder(CorePoint center, double width, double height) {
        mHandle = nativeCreateWithCenterWidthHeight(center != null ? center.getHandle() : 0L, width, height);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEnvelopeBuilder createCoreEnvelopeBuilderFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // Any handle present after construction is destroyed through the base class's destroy
        // before the given one is adopted, so only the adopted handle stays owned and none is
        // leaked.
        CoreEnvelopeBuilder wrapper = new CoreEnvelopeBuilder();
        if (wrapper.mHandle != 0) {
            CoreGeometryBuilder.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CorePoint getCenter() {
        // Each call wraps the handle the native getter returns in a new point wrapper, so two
        // calls give two separate wrappers.
        return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
    }

    public double getDepth() {
        return nativeGetDepth(getHandle());
    }

    public double getHeight() {
        return nativeGetHeight(getHandle());
    }

    public double getMMax() {
        return nativeGetMMax(getHandle());
    }

    /**
     * Each single-bound setter writes one value into the native builder. Java checks no ordering
     * between min and max.
     */
    public void setMMax(double mMax) {
        nativeSetMMax(getHandle(), mMax);
    }

    public double getMMin() {
        return nativeGetMMin(getHandle());
    }

    public void setMMin(double mMin) {
        nativeSetMMin(getHandle(), mMin);
    }

    public double getWidth() {
        return nativeGetWidth(getHandle());
    }

    public double getXMax() {
        return nativeGetXMax(getHandle());
    }

    public void setXMax(double xMax) {
        nativeSetXMax(getHandle(), xMax);
    }

    public double getXMin() {
        return nativeGetXMin(getHandle());
    }

    public void setXMin(double xMin) {
        nativeSetXMin(getHandle(), xMin);
    }

    public double getYMax() {
        return nativeGetYMax(getHandle());
    }

    public void setYMax(double yMax) {
        nativeSetYMax(getHandle(), yMax);
    }

    public double getYMin() {
        return nativeGetYMin(getHandle());
    }

    public void setYMin(double yMin) {
        nativeSetYMin(getHandle(), yMin);
    }

    public double getZMax() {
        return nativeGetZMax(getHandle());
    }

    public void setZMax(double zMax) {
        nativeSetZMax(getHandle(), zMax);
    }

    public double getZMin() {
        return nativeGetZMin(getHandle());
    }

    public void setZMin(double zMin) {
        nativeSetZMin(getHandle(), zMin);
    }

    /**
     * expand, normalize, unionWithEnvelope, unionWithPoint, centerAt, changeAspectRatio and
     * offsetBy all return nothing and change this builder in place, so read results back through
     * the getters.
     */
    public void expand(double distance) {
        nativeExpand(getHandle(), distance);
    }

    public void normalize() {
        nativeNormalize(getHandle());
    }

    /**
     * A null envelope is sent as handle 0, like every other optional wrapper argument in this
     * class.
     */
    public void unionWithEnvelope(CoreEnvelope envelope) {
        nativeUnionWithEnvelope(getHandle(), envelope != null ? envelope.getHandle() : 0L);
    }

    public void expandAtAnchor(CorePoint anchor, double distance) {
        nativeExpandAtAnchor(getHandle(), anchor != null ? anchor.getHandle() : 0L, distance);
    }

    public void normalizeToEnvelope(CoreEnvelope envelope) {
        nativeNormalizeToEnvelope(getHandle(), envelope != null ? envelope.getHandle() : 0L);
    }

    /**
     * Hands native code the envelope's handle to replace the builder's contents. A null argument
     * sends 0.
     */
    public void replaceGeometry(CoreEnvelope geometry) {
        nativeReplaceGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0L);
    }

    /**
     * The returned handle goes through the general geometry factory rather than an
     * envelope-specific one.
     */
    public CoreGeometry toGeometry() {
        return CoreGeometry.createFromHandle(nativeToGeometry(getHandle()));
    }

    public void unionWithPoint(CorePoint point) {
        nativeUnionWithPoint(getHandle(), point != null ? point.getHandle() : 0L);
    }

    /**
     * Unlike the in-place operations, this returns its outcome as a new envelope wrapper built
     * from the native result handle.
     */
    public CoreEnvelope adjustForWrapAround() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeAdjustForWrapAround(getHandle()));
    }

    public void centerAt(CorePoint point) {
        nativeCenterAt(getHandle(), point != null ? point.getHandle() : 0L);
    }

    public void changeAspectRatio(double factorx, double factory) {
        nativeChangeAspectRatio(getHandle(), factorx, factory);
    }

    public void offsetBy(double dx, double dy) {
        nativeOffsetBy(getHandle(), dx, dy);
    }

    /**
     * setM and setZ set min and max in one native call instead of two separate setter calls.
     */
    public void setM(double min, double max) {
        nativeSetM(getHandle(), min, max);
    }

    /**
     * Argument order is xMin, yMin, xMax, ymax. A box from (1, 2) to (5, 8) is therefore setXY(1,
     * 2, 5, 8), and passing 1, 5, 2, 8 would set the wrong bounds.
     */
    public void setXY(double xMin, double yMin, double xMax, double ymax) {
        nativeSetXY(getHandle(), xMin, yMin, xMax, ymax);
    }

    public void setZ(double min, double max) {
        nativeSetZ(getHandle(), min, max);
    }
}
