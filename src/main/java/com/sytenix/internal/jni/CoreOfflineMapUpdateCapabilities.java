package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OfflineMapUpdateCapabilities handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOfflineMapUpdateCapabilities implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetSupportsScheduledUpdatesForFeatures(long handle);
    private static native boolean nativeGetSupportsSyncWithFeatureServices(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOfflineMapUpdateCapabilities() {
        // Makes no native object: mHandle stays 0 until createCoreOfflineMapUpdateCapabilitiesFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOfflineMapUpdateCapabilities createCoreOfflineMapUpdateCapabilitiesFromHandle(long handle) {
        CoreOfflineMapUpdateCapabilities result = null;
        if (handle != 0) {
            result = new CoreOfflineMapUpdateCapabilities();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getSupportsScheduledUpdatesForFeatures() {
        return nativeGetSupportsScheduledUpdatesForFeatures(getHandle());
    }

    public boolean getSupportsSyncWithFeatureServices() {
        return nativeGetSupportsSyncWithFeatureServices(getHandle());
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

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdateCapabilities.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
