package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native immutable point collection object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreImmutablePointCollection implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPoint(long handle, int index);
    private static native long nativeGetSize(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIndexOf(long handle, long point);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImmutablePointCollection() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImmutablePointCollection createCoreImmutablePointCollectionFromHandle(long handle) {
        CoreImmutablePointCollection proxy = null;
        if (handle != 0) {
            proxy = new CoreImmutablePointCollection();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreImmutablePointCollection.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CorePoint getPoint(int index) {
        return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
    }

    public long indexOf(CorePoint point) {
        return nativeIndexOf(getHandle(), point != null ? point.getHandle() : 0);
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
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreImmutablePointCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
