package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native tracking distance object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTrackingDistance implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTrackingDistance() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTrackingDistance createCoreTrackingDistanceFromHandle(long handle) {
        CoreTrackingDistance result = null;
        if (handle != 0) {
            result = new CoreTrackingDistance();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTrackingDistance.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreLinearUnit getDisplayTextUnits() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDisplayTextUnits(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreTrackingDistance.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetDisplayText(long handle);
    private static native double nativeGetDistance(long handle);

    private static native long nativeGetDisplayTextUnits(long handle);

    public String getDisplayText() {
        byte[] bytes = nativeGetDisplayText(getHandle());
        return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
    }

    public double getDistance() {
        return nativeGetDistance(getHandle());
    }
}
