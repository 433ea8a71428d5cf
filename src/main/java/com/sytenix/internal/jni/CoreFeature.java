package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native feature object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFeature implements Closeable, CoreInstanceId {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    private volatile Long mInstanceId;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetAttributes(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsAddedToTable(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native boolean nativeRefresh(long handle);
    private static native void nativeSetGeometry(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeature() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeature createCoreFeatureFromHandle(long handle) {
        CoreFeature proxy = null;
        if (handle != 0) {
            proxy = new CoreFeature();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFeature.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreFeatureObjectType getObjectType() {
        return CoreFeatureObjectType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry value) {
        nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0);
    }

    public boolean getIsAddedToTable() {
        return nativeGetIsAddedToTable(getHandle());
    }

    public boolean refresh() {
        return nativeRefresh(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreFeature.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
