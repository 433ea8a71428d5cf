package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native MapServiceCapabilities handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreMapServiceCapabilities implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetSupportsData(long handle);
    private static native boolean nativeGetSupportsMap(long handle);
    private static native boolean nativeGetSupportsQuery(long handle);
    private static native boolean nativeGetSupportsTilemap(long handle);
    private static native boolean nativeGetSupportsTilesOnly(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMapServiceCapabilities() {
        // Makes no native object: mHandle stays 0 until createCoreMapServiceCapabilitiesFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMapServiceCapabilities createCoreMapServiceCapabilitiesFromHandle(long handle) {
        CoreMapServiceCapabilities result = null;
        if (handle != 0) {
            result = new CoreMapServiceCapabilities();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getSupportsData() {
        return nativeGetSupportsData(getHandle());
    }

    public boolean getSupportsMap() {
        return nativeGetSupportsMap(getHandle());
    }

    public boolean getSupportsQuery() {
        return nativeGetSupportsQuery(getHandle());
    }

    public boolean getSupportsTilemap() {
        return nativeGetSupportsTilemap(getHandle());
    }

    public boolean getSupportsTilesOnly() {
        return nativeGetSupportsTilesOnly(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreMapServiceCapabilities.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
