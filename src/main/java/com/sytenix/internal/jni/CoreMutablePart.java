/*
 * Exposes one native mutable part for reading and editing by point index and by segment index,
 * with methods that map one kind of index to the other. Each method passes mHandle to a static
 * native method. Points, segments and the spatial reference come back as new owning wrappers built
 * by their FromHandle factories. A handle is created from a spatial reference or adopted by
 * createCoreMutablePartFromHandle. It is released once through disposeInner, after which the
 * methods pass 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native MutablePart handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreMutablePart implements Closeable {
    /**
     * Starts false and is only ever switched to true, by disposeInner, so a second close, dispose
     * or finalize finds it already set.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native part, 0 when none is held, whether the wrapper is not yet adopted or
     * already disposed.
     */
    protected long mHandle;

    private static native void nativeAddPoint(long handle, long point);
    private static native void nativeAddPointXY(long handle, double x, double y);
    private static native void nativeAddPointXYZ(long handle, double x, double y, double z);
    private static native long nativeCreate(long spatialReference);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetEndPoint(long handle);
    private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, int segmentIndex);
    private static native boolean nativeGetHasCurves(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPoint(long handle, int pointIndex);
    private static native long nativeGetPointCount(long handle);
    private static native long nativeGetSegment(long handle, int index);
    private static native long nativeGetSegmentCount(long handle);
    private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, int pointIndex);
    private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, int pointIndex);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeGetStartPoint(long handle);
    private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, int segmentIndex);
    private static native void nativeInsertPoint(long handle, int index, long point);
    private static native void nativeInsertPointXY(long handle, int index, double x, double y);
    private static native void nativeInsertPointXYZ(long handle, int index, double x, double y, double z);
    private static native void nativeInsertSegment(long handle, int index, long element);
    private static native void nativeRemoveAll(long handle);
    private static native void nativeRemovePoint(long handle, int pointIndex);
    private static native void nativeRemoveSegment(long handle, int index);
    private static native void nativeSetPoint(long handle, int pointIndex, long point);
    private static native void nativeSetSegment(long handle, int index, long element);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Leaving mHandle at 0 lets the factory adopt a handle without first creating and then
     * discarding a native object.
     */
    public CoreMutablePart() {
        // Makes no native object: mHandle stays 0 until createCoreMutablePartFromHandle installs one.
    }

    public CoreMutablePart(CoreSpatialReference spatialReference) {
        // A null spatial reference is passed as handle 0; the caller's spatial reference wrapper
        // keeps ownership of its own handle.
        this.mHandle = nativeCreate(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMutablePart createCoreMutablePartFromHandle(long handle) {
        CoreMutablePart result = null;
        if (handle != 0) {
            result = new CoreMutablePart();
            // With the no-argument constructor, mHandle is still 0 at this point, so the destroy
            // is skipped and the adopted handle is simply installed.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSpatialReference getSpatialReference() {
        // Each call returns a new wrapper that owns the returned handle, or null for handle 0, so
        // every result needs its own dispose.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CorePoint getEndPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
    }

    public boolean getHasCurves() {
        return nativeGetHasCurves(getHandle());
    }

    /**
     * The counts are long, while the point and segment methods take int indexes, so positions
     * above Integer.MAX_VALUE cannot be addressed from Java.
     */
    public long getPointCount() {
        return nativeGetPointCount(getHandle());
    }

    public long getSegmentCount() {
        return nativeGetSegmentCount(getHandle());
    }

    public CorePoint getStartPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    public void insertSegment(int index, CoreSegment element) {
        // A null segment is sent as handle 0; the index goes to the native side with no range
        // check in Java.
        nativeInsertSegment(getHandle(), index, element != null ? element.getHandle() : 0L);
    }

    public CoreSegment getSegment(int index) {
        // Returns a new owning CoreSegment for the handle, or null when the native call returns 0.
        return CoreSegment.createCoreSegmentFromHandle(nativeGetSegment(getHandle(), index));
    }

    public void removeSegment(int index) {
        nativeRemoveSegment(getHandle(), index);
    }

    public void setSegment(int index, CoreSegment element) {
        nativeSetSegment(getHandle(), index, element != null ? element.getHandle() : 0L);
    }

    public void addPointXY(double x, double y) {
        nativeAddPointXY(getHandle(), x, y);
    }

    public void addPointXYZ(double x, double y, double z) {
        nativeAddPointXYZ(getHandle(), x, y, z);
    }

    public void addPoint(CorePoint point) {
        // A null point is sent as handle 0; the caller keeps and must still dispose its own
        // CorePoint.
        nativeAddPoint(getHandle(), point != null ? point.getHandle() : 0L);
    }

    public void removeAll() {
        nativeRemoveAll(getHandle());
    }

    public long getEndPointIndexFromSegmentIndex(int segmentIndex) {
        // This and the three other index-mapping methods below pass the int index straight through
        // and return the native result as a long.
        return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segmentIndex);
    }

    public CorePoint getPoint(int pointIndex) {
        return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), pointIndex));
    }

    public long getSegmentIndexFromEndPointIndex(int pointIndex) {
        return nativeGetSegmentIndexFromEndPointIndex(getHandle(), pointIndex);
    }

    public long getSegmentIndexFromStartPointIndex(int pointIndex) {
        return nativeGetSegmentIndexFromStartPointIndex(getHandle(), pointIndex);
    }

    public long getStartPointIndexFromSegmentIndex(int segmentIndex) {
        return nativeGetStartPointIndexFromSegmentIndex(getHandle(), segmentIndex);
    }

    public void insertPointXY(int index, double x, double y) {
        // The index goes to the native side with no check in Java; the XY, XYZ and CorePoint
        // variants differ only in how the point is supplied.
        nativeInsertPointXY(getHandle(), index, x, y);
    }

    public void insertPointXYZ(int index, double x, double y, double z) {
        nativeInsertPointXYZ(getHandle(), index, x, y, z);
    }

    public void insertPoint(int index, CorePoint point) {
        nativeInsertPoint(getHandle(), index, point != null ? point.getHandle() : 0L);
    }

    public void removePoint(int pointIndex) {
        nativeRemovePoint(getHandle(), pointIndex);
    }

    public void setPoint(int pointIndex, CorePoint point) {
        // A null point is sent as 0; the part is updated on the native side and the caller's
        // wrapper stays separate.
        nativeSetPoint(getHandle(), pointIndex, point != null ? point.getHandle() : 0L);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes getHandle return 0 after release, so later calls pass 0
            // rather than the address of a destroyed object.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        // close only delegates, so try-with-resources releases the part exactly as dispose does.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // An Exception from disposeInner is printed rather than thrown, and super.finalize runs in
        // every case.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMutablePart.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
