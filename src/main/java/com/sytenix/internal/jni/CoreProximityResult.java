package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ProximityResult handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreProximityResult implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetCoordinate(long handle);
    private static native double nativeGetDistance(long handle);
    private static native long nativeGetPartIndex(long handle);
    private static native long nativeGetPointIndex(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreProximityResult() {
        // Makes no native object: mHandle stays 0 until createCoreProximityResultFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreProximityResult createCoreProximityResultFromHandle(long handle) {
        CoreProximityResult result = null;
        if (handle != 0) {
            result = new CoreProximityResult();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CorePoint getCoordinate() {
        return CorePoint.createCorePointFromHandle(nativeGetCoordinate(getHandle()));
    }

    public double getDistance() {
        return nativeGetDistance(getHandle());
    }

    public long getPartIndex() {
        return nativeGetPartIndex(getHandle());
    }

    public long getPointIndex() {
        return nativeGetPointIndex(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreProximityResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
