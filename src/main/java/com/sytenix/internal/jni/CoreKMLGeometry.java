package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml geometry object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLGeometry implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreateWithGeometryAltitudeModeIsExtrudedIsTessellated(long geometry, int altitudeMode, boolean isExtruded, boolean isTessellated);
    public static native void nativeDestroy(long handle);
    private static native int nativeGetAltitudeMode(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native boolean nativeGetIsExtruded(long handle);
    private static native boolean nativeGetIsTessellated(long handle);
    private static native int nativeGetType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLGeometry() {
    }

    public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode altitudeMode, boolean isExtruded, boolean isTessellated) {
        mHandle = nativeCreateWithGeometryAltitudeModeIsExtrudedIsTessellated(geometry != null ? geometry.getHandle() : 0, altitudeMode.getValue(), isExtruded, isTessellated);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLGeometry createCoreKMLGeometryFromHandle(long handle) {
        CoreKMLGeometry proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLGeometry();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLGeometry.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreKMLAltitudeMode getAltitudeMode() {
        return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public CoreKMLGeometryType getType() {
        return CoreKMLGeometryType.fromValue(nativeGetType(getHandle()));
    }

    public boolean getIsExtruded() {
        return nativeGetIsExtruded(getHandle());
    }

    public boolean getIsTessellated() {
        return nativeGetIsTessellated(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreKMLGeometry.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
