package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native selection properties object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSelectionProperties implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreSelectionProperties() {
        this.mHandle = 0L;
    }

    public CoreSelectionProperties(CoreColor color) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(color != null ? color.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSelectionProperties createCoreSelectionPropertiesFromHandle(long handle) {
        CoreSelectionProperties result = null;
        if (handle != 0) {
            result = new CoreSelectionProperties();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSelectionProperties.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreSelectionProperties.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(long color);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetColor(long handle);

    private static native void nativeSetColor(long handle, long value);
}
