/*
 * Exposes a native collection of mutable parts that can be read and edited by index. Each method
 * passes mHandle to a static native method, and parts read out are returned as new CoreMutablePart
 * wrappers that own their handles. Release goes through disposeInner exactly once, after which the
 * methods pass handle 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native MutablePartCollection handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreMutablePartCollection implements Closeable {
    /**
     * Only ever switched from false to true, by disposeInner, so a second release attempt finds it
     * already set and does nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native collection, 0 before adoption and after disposal.
     */
    protected long mHandle;

    private static native long nativeCreate(long spatialReference);
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPart(long handle, int index);
    private static native long nativeGetSize(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIndexOf(long handle, long element);
    private static native void nativeInsertPart(long handle, int index, long element);
    private static native void nativeRemoveAll(long handle);
    private static native void nativeRemovePart(long handle, int index);
    private static native void nativeSetPart(long handle, int index, long element);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMutablePartCollection() {
        // Makes no native object: mHandle stays 0 until createCoreMutablePartCollectionFromHandle installs one.
    }

    public CoreMutablePartCollection(CoreSpatialReference spatialReference) {
        // A null spatial reference is sent as handle 0.
        this.mHandle = nativeCreate(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMutablePartCollection createCoreMutablePartCollectionFromHandle(long handle) {
        CoreMutablePartCollection result = null;
        if (handle != 0) {
            result = new CoreMutablePartCollection();
            if (result.mHandle != 0) {
                // The no-argument constructor leaves mHandle at 0, so this destroy is skipped and
                // the adopted handle is installed directly.
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    public void insertPart(int index, CoreMutablePart element) {
        // A null part is sent as handle 0, and the caller's CoreMutablePart still owns its own
        // handle and must still be disposed.
        nativeInsertPart(getHandle(), index, element != null ? element.getHandle() : 0L);
    }

    public CoreMutablePart getPart(int index) {
        // Each call builds a new owning wrapper, so two calls for the same index give two wrappers
        // that must each be disposed; handle 0 gives null.
        return CoreMutablePart.createCoreMutablePartFromHandle(nativeGetPart(getHandle(), index));
    }

    public long indexOf(CoreMutablePart element) {
        // The element is identified to the native side only by its handle, with null sent as 0.
        return nativeIndexOf(getHandle(), element != null ? element.getHandle() : 0L);
    }

    public void removePart(int index) {
        nativeRemovePart(getHandle(), index);
    }

    public void setPart(int index, CoreMutablePart element) {
        nativeSetPart(getHandle(), index, element != null ? element.getHandle() : 0L);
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
            // Zeroing the handle makes getHandle return 0 once the collection is released.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An Exception from disposeInner is printed rather than thrown, and super.finalize
            // runs in every case.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMutablePartCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
