package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native service area result object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreServiceAreaResult implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreServiceAreaResult() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceAreaResult createCoreServiceAreaResultFromHandle(long handle) {
        CoreServiceAreaResult result = null;
        if (handle != 0) {
            result = new CoreServiceAreaResult();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceAreaResult.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getFacilities() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFacilities(getHandle()));
    }

    public CoreVector getMessages() {
        return CoreVector.createCoreVectorFromHandle(nativeGetMessages(getHandle()));
    }

    public CoreVector getPointBarriers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetPointBarriers(getHandle()));
    }

    public CoreVector getPolygonBarriers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetPolygonBarriers(getHandle()));
    }

    public CoreVector getPolylineBarriers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetPolylineBarriers(getHandle()));
    }

    public CoreVector getResultPolygons(int facilityIndex) {
        return CoreVector.createCoreVectorFromHandle(nativeGetResultPolygons(getHandle(), facilityIndex));
    }

    public CoreVector getResultPolylines(int facilityIndex) {
        return CoreVector.createCoreVectorFromHandle(nativeGetResultPolylines(getHandle(), facilityIndex));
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
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeGetFacilities(long handle);

    private static native long nativeGetMessages(long handle);

    private static native long nativeGetPointBarriers(long handle);

    private static native long nativeGetPolygonBarriers(long handle);

    private static native long nativeGetPolylineBarriers(long handle);

    private static native long nativeGetResultPolygons(long handle, int facilityIndex);

    private static native long nativeGetResultPolylines(long handle, int facilityIndex);
}
