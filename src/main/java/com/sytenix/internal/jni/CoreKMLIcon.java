package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml icon object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLIcon implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreateWithUri(String uri);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetRefreshInterval(long handle);
    private static native int nativeGetRefreshMode(long handle);
    private static native byte[] nativeGetUri(long handle);
    private static native int nativeGetViewRefreshMode(long handle);
    private static native long nativeGetViewRefreshTime(long handle);
    private static native void nativeSetRefreshInterval(long handle, long value);
    private static native void nativeSetRefreshMode(long handle, int value);
    private static native void nativeSetViewRefreshMode(long handle, int value);
    private static native void nativeSetViewRefreshTime(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLIcon() {
    }

    public CoreKMLIcon(String uri) {
        mHandle = nativeCreateWithUri(uri);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLIcon createCoreKMLIconFromHandle(long handle) {
        CoreKMLIcon proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLIcon();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLIcon.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public long getRefreshInterval() {
        return nativeGetRefreshInterval(getHandle());
    }

    public void setRefreshInterval(long value) {
        nativeSetRefreshInterval(getHandle(), value);
    }

    public CoreKMLRefreshMode getRefreshMode() {
        return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
    }

    public void setRefreshMode(CoreKMLRefreshMode value) {
        nativeSetRefreshMode(getHandle(), value.getValue());
    }

    public String getUri() {
        byte[] bytes = nativeGetUri(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreKMLViewRefreshMode getViewRefreshMode() {
        return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
    }

    public void setViewRefreshMode(CoreKMLViewRefreshMode value) {
        nativeSetViewRefreshMode(getHandle(), value.getValue());
    }

    public long getViewRefreshTime() {
        return nativeGetViewRefreshTime(getHandle());
    }

    public void setViewRefreshTime(long value) {
        nativeSetViewRefreshTime(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreKMLIcon.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
