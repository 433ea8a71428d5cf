/*
 * Holds one native tile cache size estimate. Its file size and tile count are read as longs
 * straight from native code on every call. The wrapper owns the handle: the factory adopts it, and
 * the first of close, dispose or finalize destroys it and sets it to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native estimate tile cache size result handle; 0 means none. close,
 * dispose and finalize release it once.
 */
public class CoreEstimateTileCacheSizeResult implements Closeable {
    /**
     * Starts at 0 in the private constructor and returns to 0 after disposal, so later getters
     * pass 0 to native code.
     */
    protected long mHandle;
    /**
     * Guards disposal so the native destroy runs at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetFileSize(long handle);
    private static native long nativeGetTileCount(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreEstimateTileCacheSizeResult() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEstimateTileCacheSizeResult createCoreEstimateTileCacheSizeResultFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreEstimateTileCacheSizeResult wrapper = new CoreEstimateTileCacheSizeResult();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public long getFileSize() {
        // The value is fetched afresh on each call and never cached in Java.
        return nativeGetFileSize(getHandle());
    }

    public long getTileCount() {
        return nativeGetTileCount(getHandle());
    }

    private void disposeInner() {
        // Only the first disposal call gets past this atomic check. Later calls, including
        // finalize, do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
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
        // Disposal errors are printed, not thrown, and super.finalize always runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreEstimateTileCacheSizeResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
