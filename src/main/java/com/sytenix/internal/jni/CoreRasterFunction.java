package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RasterFunction handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRasterFunction implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(String path);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String string);
    private static native long nativeGetArguments(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRasterFunction() {
        // Makes no native object: mHandle stays 0 until createCoreRasterFunctionFromHandle installs one.
    }

    public CoreRasterFunction(String path) {
        this.mHandle = nativeCreate(path);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRasterFunction createCoreRasterFunctionFromHandle(long handle) {
        CoreRasterFunction result = null;
        if (handle != 0) {
            result = new CoreRasterFunction();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreRasterFunction fromJSON(String string) {
        return CoreRasterFunction.createCoreRasterFunctionFromHandle(nativeFromJSON(string));
    }

    public CoreRasterFunctionArguments getArguments() {
        return CoreRasterFunctionArguments.createCoreRasterFunctionArgumentsFromHandle(nativeGetArguments(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreRasterFunction.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
