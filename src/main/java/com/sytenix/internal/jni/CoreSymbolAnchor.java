package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native symbol anchor object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSymbolAnchor implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreSymbolAnchor() {
        this.mHandle = 0L;
    }

    public CoreSymbolAnchor(double x, double y, CoreSymbolAnchorPlacementMode symbolAnchorPlacementMode) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(x, y, symbolAnchorPlacementMode.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSymbolAnchor createCoreSymbolAnchorFromHandle(long handle) {
        CoreSymbolAnchor result = null;
        if (handle != 0) {
            result = new CoreSymbolAnchor();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSymbolAnchor.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSymbolAnchorPlacementMode getPlacementMode() {
        return CoreSymbolAnchorPlacementMode.fromValue(nativeGetPlacementMode(getHandle()));
    }

    public double getX() {
        return nativeGetX(getHandle());
    }

    public double getY() {
        return nativeGetY(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreSymbolAnchor.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(double x, double y, int symbolAnchorPlacementMode);

    public static native void nativeDestroy(long handle);

    private static native int nativeGetPlacementMode(long handle);

    private static native double nativeGetX(long handle);

    private static native double nativeGetY(long handle);
}
