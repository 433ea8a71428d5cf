/*
 * Creates or adopts a native device handle. createOGL asks native code for a new device and wraps
 * it, giving null if native code returns 0. The object carries no other state, and the first of
 * close, dispose or finalize destroys the handle, once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native device handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreDevice implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateOGL();
    public static native void nativeDestroy(long handle);

    static {
        // Static initialization ensures this runs before createOGL or nativeDestroy can be
        // invoked.
        ArcGISEnvironment.initialize();
    }

    private CoreDevice() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDevice createCoreDeviceFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDevice wrapper = new CoreDevice();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreDevice createOGL() {
        return CoreDevice.createCoreDeviceFromHandle(nativeCreateOGL());
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes getHandle report 0 after disposal.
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
            // An exception from the native release is logged to standard error with its stack
            // trace, so finalization still reaches super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDevice.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
