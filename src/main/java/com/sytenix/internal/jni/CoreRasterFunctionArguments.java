/*
 * Wraps a native set of raster function arguments: named string values and named rasters are
 * written with setArgument and setRaster, and the names read back as arrays. Unlike the other
 * wrappers here, the no-argument constructor creates a native object. close, dispose and finalize
 * all end in disposeInner, which destroys it at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RasterFunctionArguments handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRasterFunctionArguments implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetArgumentNames(long handle);
    private static native long nativeGetRasterNames(long handle);
    private static native void nativeSetArgument(long handle, String name, String string);
    private static native void nativeSetRaster(long handle, String name, long raster);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRasterFunctionArguments() {
        // Creates a fresh native object, so new CoreRasterFunctionArguments() is usable at once
        // without adopting a handle.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRasterFunctionArguments createCoreRasterFunctionArgumentsFromHandle(long handle) {
        CoreRasterFunctionArguments result = null;
        if (handle != 0) {
            // This constructor already made a native object, so result.mHandle is nonzero and the
            // branch below runs.
            result = new CoreRasterFunctionArguments();
            if (result.mHandle != 0) {
                // Frees the object the constructor just made so it is not lost when overwritten.
                // Adopting handle h thus costs one native create and one destroy before mHandle
                // becomes h.
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getArgumentNames() {
        // The names come back wrapped in a CoreArray built from the returned handle.
        return CoreArray.createFromHandle(nativeGetArgumentNames(getHandle()));
    }

    public CoreArray getRasterNames() {
        return CoreArray.createFromHandle(nativeGetRasterNames(getHandle()));
    }

    public void setArgument(String name, String string) {
        nativeSetArgument(getHandle(), name, string);
    }

    public void setRaster(String name, CoreRaster raster) {
        // A null raster is sent as handle 0; the name string is passed as given.
        nativeSetRaster(getHandle(), name, raster != null ? raster.getHandle() : 0L);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // Destroying runs only for a nonzero handle, so a wrapper whose handle is already
                // 0 skips native.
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
            // Exceptions are printed, not rethrown, and super.finalize still runs through finally.
            System.err.println("Error - exception thrown in finalizer of CoreRasterFunctionArguments.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
