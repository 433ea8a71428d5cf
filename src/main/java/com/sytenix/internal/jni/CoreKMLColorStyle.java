package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml color style object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLColorStyle implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetColor(long handle);
    private static native int nativeGetColorMode(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetColorMode(long handle, int value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLColorStyle() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLColorStyle createCoreKMLColorStyleFromHandle(long handle) {
        CoreKMLColorStyle proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLColorStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLColorStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLColorMode getColorMode() {
        return CoreKMLColorMode.fromValue(nativeGetColorMode(getHandle()));
    }

    public void setColorMode(CoreKMLColorMode value) {
        nativeSetColorMode(getHandle(), value.getValue());
    }

    public CoreKMLStyleType getObjectType() {
        return CoreKMLStyleType.fromValue(nativeGetObjectType(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreKMLColorStyle.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
