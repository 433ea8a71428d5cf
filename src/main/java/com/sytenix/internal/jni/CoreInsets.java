package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native insets object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreInsets implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(double left, double right, double top, double bottom);
    public static native void nativeDestroy(long handle);
    private static native double nativeGetBottom(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native double nativeGetLeft(long handle);
    private static native double nativeGetRight(long handle);
    private static native double nativeGetTop(long handle);
    private static native void nativeSetBottom(long handle, double value);
    private static native void nativeSetLeft(long handle, double value);
    private static native void nativeSetRight(long handle, double value);
    private static native void nativeSetTop(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreInsets() {
    }

    public CoreInsets(double left, double right, double top, double bottom) {
        mHandle = nativeCreate(left, right, top, bottom);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreInsets createCoreInsetsFromHandle(long handle) {
        CoreInsets proxy = null;
        if (handle != 0) {
            proxy = new CoreInsets();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreInsets.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public double getLeft() {
        return nativeGetLeft(getHandle());
    }

    public void setLeft(double value) {
        nativeSetLeft(getHandle(), value);
    }

    public double getRight() {
        return nativeGetRight(getHandle());
    }

    public void setRight(double value) {
        nativeSetRight(getHandle(), value);
    }

    public double getTop() {
        return nativeGetTop(getHandle());
    }

    public void setTop(double value) {
        nativeSetTop(getHandle(), value);
    }

    public double getBottom() {
        return nativeGetBottom(getHandle());
    }

    public void setBottom(double value) {
        nativeSetBottom(getHandle(), value);
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreInsets.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
