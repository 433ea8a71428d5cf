package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native simulation parameters object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSimulationParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreSimulationParameters() {
        this.mHandle = 0L;
    }

    public CoreSimulationParameters(CoreDateTime startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(startTime != null ? startTime.getHandle() : 0, velocity, horizontalAccuracy, verticalAccuracy);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimulationParameters createCoreSimulationParametersFromHandle(long handle) {
        CoreSimulationParameters result = null;
        if (handle != 0) {
            result = new CoreSimulationParameters();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSimulationParameters.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getHorizontalAccuracy() {
        return nativeGetHorizontalAccuracy(getHandle());
    }

    public void setHorizontalAccuracy(double value) {
        nativeSetHorizontalAccuracy(getHandle(), value);
    }

    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public void setStartTime(CoreDateTime value) {
        nativeSetStartTime(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getVelocity() {
        return nativeGetVelocity(getHandle());
    }

    public void setVelocity(double value) {
        nativeSetVelocity(getHandle(), value);
    }

    public double getVerticalAccuracy() {
        return nativeGetVerticalAccuracy(getHandle());
    }

    public void setVerticalAccuracy(double value) {
        nativeSetVerticalAccuracy(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreSimulationParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(long startTime, double velocity, double horizontalAccuracy, double verticalAccuracy);

    public static native void nativeDestroy(long handle);

    private static native double nativeGetHorizontalAccuracy(long handle);

    private static native long nativeGetStartTime(long handle);

    private static native double nativeGetVelocity(long handle);

    private static native double nativeGetVerticalAccuracy(long handle);

    private static native void nativeSetHorizontalAccuracy(long handle, double value);

    private static native void nativeSetStartTime(long handle, long value);

    private static native void nativeSetVelocity(long handle, double value);

    private static native void nativeSetVerticalAccuracy(long handle, double value);
}
