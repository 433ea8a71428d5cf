package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native immutable part collection object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreImmutablePartCollection implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPart(long handle, int index);
    private static native long nativeGetSize(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIndexOf(long handle, long immutablePart);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImmutablePartCollection() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImmutablePartCollection createCoreImmutablePartCollectionFromHandle(long handle) {
        CoreImmutablePartCollection proxy = null;
        if (handle != 0) {
            proxy = new CoreImmutablePartCollection();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreImmutablePartCollection.nativeDestroy(proxy.mHandle);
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

    public CoreImmutablePart getPart(int index) {
        return CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle(), index));
    }

    public long indexOf(CoreImmutablePart immutablePart) {
        return nativeIndexOf(getHandle(), immutablePart != null ? immutablePart.getHandle() : 0);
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
            System.err.println("Error - exception thrown in finalizer of CoreImmutablePartCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
