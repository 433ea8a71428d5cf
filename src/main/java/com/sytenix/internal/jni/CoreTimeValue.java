package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native time value object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTimeValue implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTimeValue() {
        this.mHandle = 0L;
    }

    public CoreTimeValue(double duration, CoreTimeUnit timeUnit) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(duration, timeUnit.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTimeValue createCoreTimeValueFromHandle(long handle) {
        CoreTimeValue result = null;
        if (handle != 0) {
            result = new CoreTimeValue();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTimeValue.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getDuration() {
        return nativeGetDuration(getHandle());
    }

    public CoreTimeUnit getUnit() {
        return CoreTimeUnit.fromValue(nativeGetUnit(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreTimeValue.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(double duration, int timeUnit);

    public static native void nativeDestroy(long handle);

    private static native double nativeGetDuration(long handle);

    private static native int nativeGetUnit(long handle);
}
