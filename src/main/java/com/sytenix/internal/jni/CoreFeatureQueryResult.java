package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native feature query result object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFeatureQueryResult implements Closeable, CoreFeatureSet {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native boolean nativeGetIsTransferLimitExceeded(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIterator(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureQueryResult() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureQueryResult createCoreFeatureQueryResultFromHandle(long handle) {
        CoreFeatureQueryResult proxy = null;
        if (handle != 0) {
            proxy = new CoreFeatureQueryResult();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFeatureQueryResult.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getIsTransferLimitExceeded() {
        return nativeGetIsTransferLimitExceeded(getHandle());
    }

    @Override
    public CoreArray getFields() {
        return CoreArray.createCoreArrayFromHandle(nativeGetFields(getHandle()));
    }

    @Override
    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    @Override
    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    @Override
    public CoreIterator iterator() {
        return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreFeatureQueryResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
