/*
 * Gives access to the mariner, text group visibility and viewing group settings of one adopted
 * native ENC display settings object. Each one is fetched from native code as a handle and wrapped
 * by the factory of its own class. The private constructor means every instance is created through
 * the adopting factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC display settings handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreENCDisplaySettings implements Closeable {
    protected long mHandle;
    /**
     * Set by the first disposal so that the native destroy runs at most once across close, dispose
     * and finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetMarinerSettings(long handle);
    private static native long nativeGetTextGroupVisibilitySettings(long handle);
    private static native long nativeGetViewingGroupSettings(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Only the adopting factory calls this; the handle starts at 0 until an adopted one is stored.
     */
    private CoreENCDisplaySettings() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCDisplaySettings createCoreENCDisplaySettingsFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCDisplaySettings wrapper = new CoreENCDisplaySettings();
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

    public CoreENCMarinerSettings getMarinerSettings() {
        // The handle is fetched and wrapped on every call and is never stored in this object; the
        // text group and viewing group getters below work the same way.
        return CoreENCMarinerSettings.createCoreENCMarinerSettingsFromHandle(nativeGetMarinerSettings(getHandle()));
    }

    public CoreENCTextGroupVisibilitySettings getTextGroupVisibilitySettings() {
        return CoreENCTextGroupVisibilitySettings.createCoreENCTextGroupVisibilitySettingsFromHandle(nativeGetTextGroupVisibilitySettings(getHandle()));
    }

    public CoreENCViewingGroupSettings getViewingGroupSettings() {
        return CoreENCViewingGroupSettings.createCoreENCViewingGroupSettingsFromHandle(nativeGetViewingGroupSettings(getHandle()));
    }

    private void disposeInner() {
        // A handle of 0 skips the native destroy, while the flag stays set.
        if (mDisposed.compareAndSet(false, true)) {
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
            System.err.println("Error - exception thrown in finalizer of CoreENCDisplaySettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
