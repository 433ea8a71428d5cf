package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native symbol reference properties object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSymbolReferenceProperties implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreSymbolReferenceProperties() {
        this.mHandle = 0L;
    }

    public CoreSymbolReferenceProperties(double minScale, double maxScale) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(minScale, maxScale);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSymbolReferenceProperties createCoreSymbolReferencePropertiesFromHandle(long handle) {
        CoreSymbolReferenceProperties result = null;
        if (handle != 0) {
            result = new CoreSymbolReferenceProperties();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSymbolReferenceProperties.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public void setMaxScale(double value) {
        nativeSetMaxScale(getHandle(), value);
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double value) {
        nativeSetMinScale(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreSymbolReferenceProperties.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(double minScale, double maxScale);

    public static native void nativeDestroy(long handle);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native void nativeSetMaxScale(long handle, double value);

    private static native void nativeSetMinScale(long handle, double value);
}
