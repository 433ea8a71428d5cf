/*
 * Wraps a native colormap built from a vector of colors. createWithColors passes only the vector's
 * handle to native code and adopts the handle that comes back. The vector wrapper is not stored or
 * disposed here, so it stays the caller's to manage. Disposal happens once through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native colormap handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreColormap implements Closeable {
    /**
     * Native handle; it is 0 after dispose.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithColors(long vector);
    public static native void nativeDestroy(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreColormap() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreColormap createCoreColormapFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreColormap wrapper = new CoreColormap();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreColormap createWithColors(CoreVector vector) {
        // A null vector is sent as handle 0; a native result of 0 makes this method return null.
        return CoreColormap.createCoreColormapFromHandle(nativeCreateWithColors(vector != null ? vector.getHandle() : 0L));
    }

    private void disposeInner() {
        // Only the first close, dispose or finalize gets past this flag and destroys the handle.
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
        try {
            disposeInner();
        } catch (Exception e) {
            // Errors during finalization are logged here and not rethrown.
            System.err.println("Error - exception thrown in finalizer of CoreColormap.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
