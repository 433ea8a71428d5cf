/*
 * Wraps a native color ramp built from a preset ramp type and a size. The static creator asks
 * native code for a new ramp and adopts the handle through the factory, so a native result of 0
 * comes back as null. close, dispose and finalize all go through disposeInner, which destroys the
 * handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native color ramp handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreColorRamp implements Closeable {
    /**
     * Native handle; it is 0 once the wrapper has been disposed.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithPresetColorRampTypeAndSize(int type, long size);
    public static native void nativeDestroy(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreColorRamp() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreColorRamp createCoreColorRampFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreColorRamp wrapper = new CoreColorRamp();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreColorRamp createWithPresetColorRampTypeAndSize(CorePresetColorRampType type, long size) {
        // type must be non-null because getValue is called on it; size is passed to native code
        // without any check here.
        return CoreColorRamp.createCoreColorRampFromHandle(nativeCreateWithPresetColorRampTypeAndSize(type.getValue(), size));
    }

    private void disposeInner() {
        // The atomic flag makes a repeated or concurrent dispose a no-op instead of a second
        // nativeDestroy.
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
            // A failure in disposal is printed to standard error rather than thrown, and
            // super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of CoreColorRamp.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
