/*
 * Read-only proxy over a native geometry part. It reports counts, emptiness, curve presence and
 * the spatial reference, returns single points and segments, and converts between segment indices
 * and their start or end point indices. Every query forwards the handle to native code, and point
 * and segment results come back as handles wrapped in new proxies. close, dispose and finalize
 * share one guarded release of the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native immutable part object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreImmutablePart implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Set by the first disposeInner so that the native part is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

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

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImmutablePart() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImmutablePart createCoreImmutablePartFromHandle(long handle) {
        CoreImmutablePart proxy = null;
        if (handle != 0) {
            proxy = new CoreImmutablePart();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreImmutablePart.nativeDestroy(proxy.mHandle);
            }
            // From here on this proxy owns the handle and disposeInner destroys it.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public long getSegmentCount() {
        // Counts come back as long, while the index arguments taken below are int.
        return nativeGetSegmentCount(getHandle());
    }

    public CorePoint getEndPoint() {
        // Each call wraps a new CorePoint; start and end points come from their own native calls
        // rather than through getPoint.
        return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
    }

    public boolean getHasCurves() {
        return nativeGetHasCurves(getHandle());
    }

    public long getPointCount() {
        return nativeGetPointCount(getHandle());
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CorePoint getStartPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    public long getEndPointIndexFromSegmentIndex(int segmentIndex) {
        // The index is passed to native code unchecked; the three other index conversions below
        // work the same way.
        return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segmentIndex);
    }

    public CorePoint getPoint(int pointIndex) {
        // No range check on pointIndex here; whatever native code does with an out-of-range index
        // is what the caller gets.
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

    public CoreSegment getSegment(int index) {
        // Each call wraps a new CoreSegment proxy for the segment at index.
        return CoreSegment.createCoreSegmentFromHandle(nativeGetSegment(getHandle(), index));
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
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // Only a nonzero handle is destroyed, so a proxy that never adopted one releases
                // nothing.
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0, so any later query passes 0 to native code.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from disposal is printed rather than thrown, and super.finalize still
            // runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreImmutablePart.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
