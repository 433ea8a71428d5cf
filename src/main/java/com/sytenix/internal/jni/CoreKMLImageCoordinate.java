package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml image coordinate object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLImageCoordinate implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreateWithXYXUnitsYUnits(double x, double y, int xUnits, int yUnits);
    public static native void nativeDestroy(long handle);
    private static native double nativeGetX(long handle);
    private static native int nativeGetXUnits(long handle);
    private static native double nativeGetY(long handle);
    private static native int nativeGetYUnits(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLImageCoordinate() {
    }

    public CoreKMLImageCoordinate(double x, double y, CoreKMLUnitsType xUnits, CoreKMLUnitsType yUnits) {
        mHandle = nativeCreateWithXYXUnitsYUnits(x, y, xUnits.getValue(), yUnits.getValue());
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLImageCoordinate createCoreKMLImageCoordinateFromHandle(long handle) {
        CoreKMLImageCoordinate proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLImageCoordinate();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLImageCoordinate.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public double getX() {
        return nativeGetX(getHandle());
    }

    public CoreKMLUnitsType getXUnits() {
        return CoreKMLUnitsType.fromValue(nativeGetXUnits(getHandle()));
    }

    public double getY() {
        return nativeGetY(getHandle());
    }

    public CoreKMLUnitsType getYUnits() {
        return CoreKMLUnitsType.fromValue(nativeGetYUnits(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreKMLImageCoordinate.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
