package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native view label properties object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreViewLabelProperties implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreViewLabelProperties() {
        this.mHandle = 0L;
    }

    public CoreViewLabelProperties(boolean animationEnabled, boolean labelingEnabled) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(animationEnabled, labelingEnabled);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreViewLabelProperties createCoreViewLabelPropertiesFromHandle(long handle) {
        CoreViewLabelProperties result = null;
        if (handle != 0) {
            result = new CoreViewLabelProperties();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreViewLabelProperties.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getIsLabelingEnabled() {
        return nativeGetIsLabelingEnabled(getHandle());
    }

    public void setIsLabelingEnabled(boolean value) {
        nativeSetIsLabelingEnabled(getHandle(), value);
    }

    public boolean getIsAnimationEnabled() {
        return nativeGetIsAnimationEnabled(getHandle());
    }

    public void setIsAnimationEnabled(boolean value) {
        nativeSetIsAnimationEnabled(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreViewLabelProperties.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(boolean animationEnabled, boolean labelingEnabled);

    public static native void nativeDestroy(long handle);

    private static native boolean nativeGetIsAnimationEnabled(long handle);

    private static native boolean nativeGetIsLabelingEnabled(long handle);

    private static native void nativeSetIsAnimationEnabled(long handle, boolean value);

    private static native void nativeSetIsLabelingEnabled(long handle, boolean value);
}
