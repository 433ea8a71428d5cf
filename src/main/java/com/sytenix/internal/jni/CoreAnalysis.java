/*
 * Wraps a native analysis object behind a long handle. Wrappers come only from the factories,
 * because the protected constructor creates no native object. createFromHandle asks native code
 * for the object type and hands the handle to one of five subclass factories, or to a plain
 * wrapper. The instance id is fetched lazily and cached. Release follows the close, dispose and
 * finalize path, which destroys the handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native analysis handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreAnalysis implements Closeable, CoreInstanceId {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Caches the instance id after the first getInstanceId call. It is volatile so other threads
     * see the stored value.
     */
    private volatile Long mInstanceId;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Leaves the handle at 0; a factory supplies the real one.
     */
    protected CoreAnalysis() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAnalysis createCoreAnalysisFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The wrapper starts with handle 0, so the adopted handle is the only native object it
        // owns.
        CoreAnalysis wrapper = new CoreAnalysis();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreAnalysis createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // Each listed type is routed to its subclass factory, so callers get the matching wrapper
        // class. Any other type falls through to a plain CoreAnalysis.
        CoreAnalysisType type = CoreAnalysisType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case LOCATIONVIEWSHED:
                return CoreLocationViewshed.createCoreLocationViewshedFromHandle(handle);
            case LOCATIONLINEOFSIGHT:
                return CoreLocationLineOfSight.createCoreLocationLineOfSightFromHandle(handle);
            case GEOELEMENTVIEWSHED:
                return CoreGeoElementViewshed.createCoreGeoElementViewshedFromHandle(handle);
            case GEOELEMENTLINEOFSIGHT:
                return CoreGeoElementLineOfSight.createCoreGeoElementLineOfSightFromHandle(handle);
            case LOCATIONDISTANCEMEASUREMENT:
                return CoreLocationDistanceMeasurement.createCoreLocationDistanceMeasurementFromHandle(handle);
            default:
                return createCoreAnalysisFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // The value is fetched only while the cache is null. Two threads arriving together may
            // both call native code, and the last write is kept.
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    public CoreAnalysisType getObjectType() {
        return CoreAnalysisType.fromValue(nativeGetObjectType(getHandle()));
    }

    private void disposeInner() {
        // The atomic flag makes a second dispose, close or finalize do nothing.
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
            // Failures are printed instead of thrown out of the finalizer, and super.finalize
            // still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAnalysis.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
