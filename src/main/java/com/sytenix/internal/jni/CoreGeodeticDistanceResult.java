package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geodetic distance result object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeodeticDistanceResult implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native double nativeGetAzimuth1(long handle);
    private static native double nativeGetAzimuth2(long handle);
    private static native long nativeGetAzimuthUnit(long handle);
    private static native double nativeGetDistance(long handle);
    private static native long nativeGetDistanceUnit(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeodeticDistanceResult() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeodeticDistanceResult createCoreGeodeticDistanceResultFromHandle(long handle) {
        CoreGeodeticDistanceResult proxy = null;
        if (handle != 0) {
            proxy = new CoreGeodeticDistanceResult();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeodeticDistanceResult.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public double getAzimuth1() {
        return nativeGetAzimuth1(getHandle());
    }

    public double getAzimuth2() {
        return nativeGetAzimuth2(getHandle());
    }

    public CoreAngularUnit getAzimuthUnit() {
        return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAzimuthUnit(getHandle()));
    }

    public double getDistance() {
        return nativeGetDistance(getHandle());
    }

    public CoreLinearUnit getDistanceUnit() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDistanceUnit(getHandle()));
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeodeticDistanceResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
