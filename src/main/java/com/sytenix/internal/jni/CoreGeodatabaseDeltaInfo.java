package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geodatabase delta info object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeodatabaseDeltaInfo implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetDownloadDeltaPath(long handle);
    private static native byte[] nativeGetFeatureServiceURL(long handle);
    private static native byte[] nativeGetGeodatabasePath(long handle);
    private static native byte[] nativeGetUploadDeltaPath(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeodatabaseDeltaInfo() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeodatabaseDeltaInfo createCoreGeodatabaseDeltaInfoFromHandle(long handle) {
        CoreGeodatabaseDeltaInfo proxy = null;
        if (handle != 0) {
            proxy = new CoreGeodatabaseDeltaInfo();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeodatabaseDeltaInfo.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getDownloadDeltaPath() {
        byte[] bytes = nativeGetDownloadDeltaPath(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getFeatureServiceURL() {
        byte[] bytes = nativeGetFeatureServiceURL(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getGeodatabasePath() {
        byte[] bytes = nativeGetGeodatabasePath(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getUploadDeltaPath() {
        byte[] bytes = nativeGetUploadDeltaPath(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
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
            System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseDeltaInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
