/*
 * Wraps one native mutable point collection and forwards each call to it by passing mHandle to a
 * static native method. A wrapper gets its handle in one of two ways: the spatial-reference
 * constructor creates a native collection, or createCoreMutablePointCollectionFromHandle adopts an
 * existing one. Point arguments and results cross the boundary as handles, with a null argument
 * sent as 0. disposeInner is the single release path that close, dispose and finalize share, and
 * it zeroes mHandle so that later calls pass 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native MutablePointCollection handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreMutablePointCollection implements Closeable {
    /**
     * Starts false and is flipped to true exactly once. For example, after close then dispose, the
     * first call changes false to true and destroys the handle, while the second finds true and
     * does nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * A value of 0 means no native object. Every forwarding method reads it through getHandle, so
     * after disposal they all pass 0.
     */
    protected long mHandle;

    private static native void nativeAddPointXY(long handle, double x, double y);
    private static native void nativeAddPointXYZ(long handle, double x, double y, double z);
    private static native void nativeAddPoints(long handle, long points);
    private static native void nativeAddPointsFromImmutable(long handle, long points);
    private static native long nativeCreate(long spatialReference);
    /**
     * This is public so that the handle factory and disposeInner can both release a native
     * collection by handle.
     */
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPoint(long handle, int index);
    private static native long nativeGetSize(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIndexOf(long handle, long element);
    private static native void nativeInsertPoint(long handle, int index, long element);
    private static native void nativeInsertPointXY(long handle, int index, double x, double y);
    private static native void nativeInsertPointXYZ(long handle, int index, double x, double y, double z);
    private static native void nativeRemoveAll(long handle);
    private static native void nativeRemovePoint(long handle, int index);
    private static native void nativeSetPoint(long handle, int index, long element);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMutablePointCollection() {
        // Makes no native object: mHandle stays 0 until createCoreMutablePointCollectionFromHandle installs one.
    }

    public CoreMutablePointCollection(CoreSpatialReference spatialReference) {
        // A null spatial reference is sent as handle 0, and the collection is created on whatever
        // the native side does with that value.
        this.mHandle = nativeCreate(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMutablePointCollection createCoreMutablePointCollectionFromHandle(long handle) {
        CoreMutablePointCollection result = null;
        if (handle != 0) {
            result = new CoreMutablePointCollection();
            // mHandle is still 0 here because the no-arg constructor creates nothing, so this
            // branch does not destroy anything before the adopted handle is stored.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSpatialReference getSpatialReference() {
        // Each call builds a new wrapper around the returned handle, and a 0 handle gives null.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    /**
     * Size is returned as a long, but the index parameters of getPoint, setPoint, insertPoint and
     * removePoint are ints.
     */
    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    public void insertPoint(int index, CorePoint element) {
        // A null point is sent as handle 0, like the other methods here that take a point.
        nativeInsertPoint(getHandle(), index, element != null ? element.getHandle() : 0L);
    }

    public CorePoint getPoint(int index) {
        // The returned handle is wrapped through CorePoint.createCorePointFromHandle, so a 0
        // result gives null rather than a wrapper.
        return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
    }

    public long indexOf(CorePoint element) {
        // The argument is matched by its handle, and the native index is returned as a long.
        return nativeIndexOf(getHandle(), element != null ? element.getHandle() : 0L);
    }

    public void removePoint(int index) {
        nativeRemovePoint(getHandle(), index);
    }

    public void setPoint(int index, CorePoint element) {
        nativeSetPoint(getHandle(), index, element != null ? element.getHandle() : 0L);
    }

    public void addPointXY(double x, double y) {
        nativeAddPointXY(getHandle(), x, y);
    }

    public void addPointXYZ(double x, double y, double z) {
        nativeAddPointXYZ(getHandle(), x, y, z);
    }

    public void addPointsFromImmutable(CoreImmutablePointCollection points) {
        // Appends the points of an immutable collection. addPoints below does the same for a
        // mutable source. In both, a null source is sent as handle 0.
        nativeAddPointsFromImmutable(getHandle(), points != null ? points.getHandle() : 0L);
    }

    public void addPoints(CoreMutablePointCollection points) {
        nativeAddPoints(getHandle(), points != null ? points.getHandle() : 0L);
    }

    public void insertPointXY(int index, double x, double y) {
        nativeInsertPointXY(getHandle(), index, x, y);
    }

    public void insertPointXYZ(int index, double x, double y, double z) {
        nativeInsertPointXYZ(getHandle(), index, x, y, z);
    }

    public void removeAll() {
        nativeRemoveAll(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle after the destroy keeps a disposed wrapper from handing its old
            // handle to any later native call.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        // close only delegates, so try-with-resources and an explicit dispose both take the same
        // guarded path.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from the release is printed to stderr rather than propagated, and
            // super.finalize still runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMutablePointCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
