package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native floor level object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFloorLevel implements Closeable, CoreInstanceId {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    private volatile Long mInstanceId;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetFacility(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native byte[] nativeGetLevelId(long handle);
    private static native int nativeGetLevelNumber(long handle);
    private static native byte[] nativeGetLongName(long handle);
    private static native byte[] nativeGetShortName(long handle);
    private static native int nativeGetVerticalOrder(long handle);
    private static native void nativeSetIsVisible(long handle, boolean value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFloorLevel() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFloorLevel createCoreFloorLevelFromHandle(long handle) {
        CoreFloorLevel proxy = null;
        if (handle != 0) {
            proxy = new CoreFloorLevel();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFloorLevel.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreFloorFacility getFacility() {
        return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetFacility(getHandle()));
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public String getLevelId() {
        byte[] bytes = nativeGetLevelId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public int getLevelNumber() {
        return nativeGetLevelNumber(getHandle());
    }

    public String getLongName() {
        byte[] bytes = nativeGetLongName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getShortName() {
        byte[] bytes = nativeGetShortName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public int getVerticalOrder() {
        return nativeGetVerticalOrder(getHandle());
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreFloorLevel.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
