/*
 * Exposes the display settings, resource path and SENC data path of one adopted native ENC
 * environment settings object. The two paths are read as UTF-8 bytes and written as Java strings,
 * and the display settings come back as a handle wrapped in CoreENCDisplaySettings. Every instance
 * comes from the adopting factory, because the constructor is private.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC environment settings handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreENCEnvironmentSettings implements Closeable {
    protected long mHandle;
    /**
     * Set by the first disposal so that the native destroy runs at most once across close, dispose
     * and finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetDisplaySettings(long handle);
    private static native byte[] nativeGetResourcePath(long handle);
    private static native byte[] nativeGetSENCDataPath(long handle);
    private static native void nativeSetResourcePath(long handle, String resourcePath);
    private static native void nativeSetSENCDataPath(long handle, String sENCDataPath);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Only the adopting factory calls this; the handle starts at 0 until an adopted one is stored.
     */
    private CoreENCEnvironmentSettings() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCEnvironmentSettings createCoreENCEnvironmentSettingsFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCEnvironmentSettings wrapper = new CoreENCEnvironmentSettings();
        // Never true, because the private constructor sets the handle to 0.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreENCDisplaySettings getDisplaySettings() {
        // Each call wraps the returned handle in a new CoreENCDisplaySettings that destroys it on
        // dispose, so two calls give two wrappers, and each must be disposed.
        return CoreENCDisplaySettings.createCoreENCDisplaySettingsFromHandle(nativeGetDisplaySettings(getHandle()));
    }

    public String getResourcePath() {
        // A null array gives null and other bytes are decoded as UTF-8; getSENCDataPath follows
        // the same rule.
        byte[] bytes = nativeGetResourcePath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setResourcePath(String resourcePath) {
        // The string, null included, goes to native code unchanged; nothing is kept on the Java
        // side.
        nativeSetResourcePath(getHandle(), resourcePath);
    }

    public String getSENCDataPath() {
        byte[] bytes = nativeGetSENCDataPath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setSENCDataPath(String sENCDataPath) {
        nativeSetSENCDataPath(getHandle(), sENCDataPath);
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // A handle of 0 skips the native destroy, while the flag stays set so repeat calls do
            // nothing.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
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
            // The exception is only reported; super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreENCEnvironmentSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
