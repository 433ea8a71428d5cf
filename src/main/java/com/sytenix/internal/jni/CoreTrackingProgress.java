package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native tracking progress object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTrackingProgress implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTrackingProgress() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTrackingProgress createCoreTrackingProgressFromHandle(long handle) {
        CoreTrackingProgress result = null;
        if (handle != 0) {
            result = new CoreTrackingProgress();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTrackingProgress.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreTrackingDistance getRemainingDistance() {
        return CoreTrackingDistance.createCoreTrackingDistanceFromHandle(nativeGetRemainingDistance(getHandle()));
    }

    public CorePolyline getRemainingGeometry() {
        return CorePolyline.createCorePolylineFromHandle(nativeGetRemainingGeometry(getHandle()));
    }

    public CorePolyline getTraversedGeometry() {
        return CorePolyline.createCorePolylineFromHandle(nativeGetTraversedGeometry(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreTrackingProgress.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);
    private static native double nativeGetRemainingTime(long handle);

    private static native long nativeGetRemainingDistance(long handle);

    private static native long nativeGetRemainingGeometry(long handle);

    private static native long nativeGetTraversedGeometry(long handle);

    public double getRemainingTime() {
        return nativeGetRemainingTime(getHandle());
    }
}
