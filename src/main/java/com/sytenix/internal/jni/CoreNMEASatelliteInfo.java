package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native NMEASatelliteInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreNMEASatelliteInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native double nativeGetAzimuth(long handle);
    private static native double nativeGetElevation(long handle);
    private static native int nativeGetId(long handle);
    private static native boolean nativeGetInUse(long handle);
    private static native int nativeGetSystem(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreNMEASatelliteInfo() {
        // Makes no native object: mHandle stays 0 until createCoreNMEASatelliteInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreNMEASatelliteInfo createCoreNMEASatelliteInfoFromHandle(long handle) {
        CoreNMEASatelliteInfo result = null;
        if (handle != 0) {
            result = new CoreNMEASatelliteInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getAzimuth() {
        return nativeGetAzimuth(getHandle());
    }

    public double getElevation() {
        return nativeGetElevation(getHandle());
    }

    public int getId() {
        return nativeGetId(getHandle());
    }

    public boolean getInUse() {
        return nativeGetInUse(getHandle());
    }

    public CoreNMEAGNSSSystem getSystem() {
        return CoreNMEAGNSSSystem.fromValue(nativeGetSystem(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreNMEASatelliteInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
