package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native QueryFormats handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreQueryFormats implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetSupportsAMF(long handle);
    private static native boolean nativeGetSupportsJSON(long handle);
    private static native boolean nativeGetSupportsPBF(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreQueryFormats() {
        // Makes no native object: mHandle stays 0 until createCoreQueryFormatsFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreQueryFormats createCoreQueryFormatsFromHandle(long handle) {
        CoreQueryFormats result = null;
        if (handle != 0) {
            result = new CoreQueryFormats();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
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
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreQueryFormats.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public boolean getSupportsAMF() {
        return nativeGetSupportsAMF(getHandle());
    }

    public boolean getSupportsJSON() {
        return nativeGetSupportsJSON(getHandle());
    }

    public boolean getSupportsPBF() {
        return nativeGetSupportsPBF(getHandle());
    }
}
