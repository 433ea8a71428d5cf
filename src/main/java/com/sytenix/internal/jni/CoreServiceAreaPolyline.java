package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native service area polyline object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreServiceAreaPolyline implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreServiceAreaPolyline() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceAreaPolyline createCoreServiceAreaPolylineFromHandle(long handle) {
        CoreServiceAreaPolyline result = null;
        if (handle != 0) {
            result = new CoreServiceAreaPolyline();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceAreaPolyline.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getFromCumulativeCost(String attributeName) {
        return nativeGetFromCumulativeCost(getHandle(), attributeName);
    }

    public CoreNetworkLocation getFromNetworkLocation() {
        return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetFromNetworkLocation(getHandle()));
    }

    public CorePolyline getGeometry() {
        return CorePolyline.createCorePolylineFromHandle(nativeGetGeometry(getHandle()));
    }

    public double getToCumulativeCost(String attributeName) {
        return nativeGetToCumulativeCost(getHandle(), attributeName);
    }

    public CoreNetworkLocation getToNetworkLocation() {
        return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetToNetworkLocation(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaPolyline.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native double nativeGetFromCumulativeCost(long handle, String attributeName);

    private static native long nativeGetFromNetworkLocation(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native double nativeGetToCumulativeCost(long handle, String attributeName);

    private static native long nativeGetToNetworkLocation(long handle);
}
