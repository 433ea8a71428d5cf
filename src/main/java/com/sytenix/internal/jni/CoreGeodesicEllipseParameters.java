/*
 * Wraps one native geodesic ellipse parameters object behind a long handle, so Java code can build
 * it from nine values and then read or change each value on its own. Each getter and setter passes
 * getHandle() to a static native method. The unit and center properties cross the boundary as the
 * handles of CoreAngularUnit, CorePoint and CoreLinearUnit proxies, and the geometry type crosses
 * as its int value. A handle comes from the public constructor or from
 * createCoreGeodesicEllipseParametersFromHandle, and close, dispose or finalize gives it back to
 * native code once, after which mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geodesic ellipse parameters object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeodesicEllipseParameters implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flips from false to true on the first disposal and then stays true; this flag, not mHandle,
     * decides whether nativeDestroy runs.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, 0 when there is none; protected so subclasses and the static
     * factory can set it directly.
     */
    protected long mHandle;

    /**
     * Takes its arguments in the same order as the public constructor, with the three object
     * arguments as handles and geometryType as its int value, and returns the new native handle.
     */
    private static native long nativeCreateWithAxisDirectionAngularUnitCenterLinearUnitMaxPointCountMaxSegmentLengthGeometryTypeSemiAxis1LengthSemiAxis2Length(double axisDirection, long angularUnit, long center, long linearUnit, long maxPointCount, double maxSegmentLength, int geometryType, double semiAxis1Length, double semiAxis2Length);
    /**
     * The only public native method here, so code outside this class can release a handle of this
     * type.
     */
    public static native void nativeDestroy(long handle);
    private static native long nativeGetAngularUnit(long handle);
    private static native double nativeGetAxisDirection(long handle);
    private static native long nativeGetCenter(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native long nativeGetLinearUnit(long handle);
    private static native long nativeGetMaxPointCount(long handle);
    private static native double nativeGetMaxSegmentLength(long handle);
    private static native double nativeGetSemiAxis1Length(long handle);
    private static native double nativeGetSemiAxis2Length(long handle);
    private static native void nativeSetAngularUnit(long handle, long value);
    private static native void nativeSetAxisDirection(long handle, double value);
    private static native void nativeSetCenter(long handle, long value);
    private static native void nativeSetLinearUnit(long handle, long value);
    private static native void nativeSetMaxPointCount(long handle, long value);
    private static native void nativeSetMaxSegmentLength(long handle, double value);
    private static native void nativeSetSemiAxis1Length(long handle, double value);
    private static native void nativeSetSemiAxis2Length(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeodesicEllipseParameters() {
    }

    /**
     * Null unit or center objects are sent as handle 0, but geometryType has no null guard: a null
     * one throws NullPointerException at getValue() before any native object is made.
     */
    public CoreGeodesicEllipseParameters(double axisDirection, CoreAngularUnit angularUnit, CorePoint center, CoreLinearUnit linearUnit, long maxPointCount, double maxSegmentLength, CoreGeometryType geometryType, double semiAxis1Length, double semiAxis2Length) {
        mHandle = nativeCreateWithAxisDirectionAngularUnitCenterLinearUnitMaxPointCountMaxSegmentLengthGeometryTypeSemiAxis1LengthSemiAxis2Length(axisDirection, angularUnit != null ? angularUnit.getHandle() : 0, center != null ? center.getHandle() : 0, linearUnit != null ? linearUnit.getHandle() : 0, maxPointCount, maxSegmentLength, geometryType.getValue(), semiAxis1Length, semiAxis2Length);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeodesicEllipseParameters createCoreGeodesicEllipseParametersFromHandle(long handle) {
        CoreGeodesicEllipseParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreGeodesicEllipseParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeodesicEllipseParameters.nativeDestroy(proxy.mHandle);
            }
            // From here the proxy's close, dispose or finalize passes this handle to
            // nativeDestroy, so no other code should destroy it as well.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        // Reads 0 once the object has been disposed, and every getter and setter below passes that
        // 0 on to native code without a check.
        return mHandle;
    }

    public CoreAngularUnit getAngularUnit() {
        // Wraps the returned handle in a new CoreAngularUnit proxy on each call; a 0 handle from
        // native code comes back as null.
        return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAngularUnit(getHandle()));
    }

    public void setAngularUnit(CoreAngularUnit value) {
        // A null unit is sent as handle 0.
        nativeSetAngularUnit(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getAxisDirection() {
        return nativeGetAxisDirection(getHandle());
    }

    public void setAxisDirection(double value) {
        nativeSetAxisDirection(getHandle(), value);
    }

    public CorePoint getCenter() {
        // Each call gives a new CorePoint proxy over the returned handle, or null when that handle
        // is 0.
        return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
    }

    public void setCenter(CorePoint value) {
        nativeSetCenter(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreGeometryType getGeometryType() {
        // Maps the stored int back through CoreGeometryType.fromValue; there is no setter, so the
        // type can only be set at construction.
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public CoreLinearUnit getLinearUnit() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
    }

    public void setLinearUnit(CoreLinearUnit value) {
        nativeSetLinearUnit(getHandle(), value != null ? value.getHandle() : 0);
    }

    public long getMaxPointCount() {
        return nativeGetMaxPointCount(getHandle());
    }

    public void setMaxPointCount(long value) {
        nativeSetMaxPointCount(getHandle(), value);
    }

    public double getMaxSegmentLength() {
        return nativeGetMaxSegmentLength(getHandle());
    }

    public void setMaxSegmentLength(double value) {
        nativeSetMaxSegmentLength(getHandle(), value);
    }

    public double getSemiAxis1Length() {
        return nativeGetSemiAxis1Length(getHandle());
    }

    public void setSemiAxis1Length(double value) {
        nativeSetSemiAxis1Length(getHandle(), value);
    }

    public double getSemiAxis2Length() {
        return nativeGetSemiAxis2Length(getHandle());
    }

    public void setSemiAxis2Length(double value) {
        nativeSetSemiAxis2Length(getHandle(), value);
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // compareAndSet marks the object as disposed before nativeDestroy runs, so a second call
        // that races in sees true and skips the destroy.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared even when it was already 0, so getHandle reports 0 after any disposal.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An Exception from disposal is printed instead of leaving the finalizer, and the
            // finally block still runs super.finalize().
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeodesicEllipseParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
