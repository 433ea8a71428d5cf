/*
 * Reads the settings of a native service area task info object, reached only through the long
 * handle in mHandle. Each getter passes that handle to a static native method and converts what
 * comes back: byte arrays are decoded as UTF-8 strings, int codes become enum constants through
 * fromValue, and returned native handles are wrapped in new Java objects through their factories.
 * After dispose the handle is 0, and getters keep passing that 0 to native code. So callers must
 * finish reading before close, dispose or finalize runs.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native service area task info object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreServiceAreaTaskInfo implements Closeable {
    /**
     * Flips to true exactly once; it is the single guard that keeps the native object from being
     * destroyed twice.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Holds the native object's address; 0 means there is no object, which is the case before
     * adoption and after disposal.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Reached only through the factory, which replaces the 0 handle with the adopted one right
     * after construction.
     */
    private CoreServiceAreaTaskInfo() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceAreaTaskInfo createCoreServiceAreaTaskInfoFromHandle(long handle) {
        CoreServiceAreaTaskInfo result = null;
        if (handle != 0) {
            result = new CoreServiceAreaTaskInfo();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceAreaTaskInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * The handle returned by native code is handed to CoreArray.createFromHandle, so the caller
     * gets a separate wrapper whose lifetime is its own to manage.
     */
    public CoreArray getAccumulateAttributeNames() {
        return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
    }

    public CoreDictionary getCostAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
    }

    public CoreArray getDefaultImpedanceCutoffs() {
        return CoreArray.createFromHandle(nativeGetDefaultImpedanceCutoffs(getHandle()));
    }

    /**
     * A null array from native code comes back as null rather than as an empty string, while an
     * empty array decodes to "".
     */
    public String getDefaultTravelModeName() {
        byte[] bytes = nativeGetDefaultTravelModeName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /**
     * Native code returns an int code, and fromValue maps it onto the Java enum constant.
     */
    public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
        return CoreServiceAreaPolygonCutoffGeometry.fromValue(nativeGetGeometryAtCutoff(getHandle()));
    }

    public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {
        return CoreServiceAreaOverlapGeometry.fromValue(nativeGetGeometryAtOverlap(getHandle()));
    }

    /**
     * The double comes straight from native code, with no unit conversion or range check on the
     * Java side.
     */
    public double getMaxLocatingDistance() {
        return nativeGetMaxLocatingDistance(getHandle());
    }

    public String getNetworkName() {
        byte[] bytes = nativeGetNetworkName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /**
     * Each call wraps a freshly returned handle, so repeated calls give distinct wrapper objects.
     */
    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public double getPolygonBufferDistance() {
        return nativeGetPolygonBufferDistance(getHandle());
    }

    public CoreServiceAreaPolygonDetail getPolygonDetail() {
        return CoreServiceAreaPolygonDetail.fromValue(nativeGetPolygonDetail(getHandle()));
    }

    public CoreDictionary getRestrictionAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
    }

    public boolean getReturnPolygons() {
        return nativeGetReturnPolygons(getHandle());
    }

    public boolean getReturnPolylines() {
        return nativeGetReturnPolylines(getHandle());
    }

    /**
     * Like the other handle getters, it returns a new wrapper on each call rather than a cached
     * object.
     */
    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public CoreArray getSupportedRestrictionUsageParameterValues() {
        return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
    }

    public CoreTravelDirection getTravelDirection() {
        return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
    }

    public CoreArray getTravelModes() {
        return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
    }

    /**
     * Returns the raw address without giving up ownership, so the caller must not destroy it; it
     * is 0 once disposed.
     */
    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // A 0 handle has nothing behind it, so the destroy call is skipped.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing makes later getHandle calls return 0 instead of an address that has already
            // been freed.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Because close delegates here, try-with-resources releases the native object when the
        // block ends.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions are caught and logged so that super.finalize in the finally block still
            // runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTaskInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Public so the adoption factory can call it through the class name; it is the only call that
     * frees the native object.
     */
    public static native void nativeDestroy(long handle);

    private static native long nativeGetAccumulateAttributeNames(long handle);

    private static native long nativeGetCostAttributes(long handle);

    private static native long nativeGetDefaultImpedanceCutoffs(long handle);

    /**
     * Native strings come back as raw bytes, and the Java getters decode them as UTF-8.
     */
    private static native byte[] nativeGetDefaultTravelModeName(long handle);

    private static native int nativeGetGeometryAtCutoff(long handle);

    private static native int nativeGetGeometryAtOverlap(long handle);

    private static native double nativeGetMaxLocatingDistance(long handle);

    private static native byte[] nativeGetNetworkName(long handle);

    private static native long nativeGetOutputSpatialReference(long handle);

    private static native double nativeGetPolygonBufferDistance(long handle);

    private static native int nativeGetPolygonDetail(long handle);

    private static native long nativeGetRestrictionAttributes(long handle);

    private static native boolean nativeGetReturnPolygons(long handle);

    private static native boolean nativeGetReturnPolylines(long handle);

    private static native long nativeGetStartTime(long handle);

    private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);

    private static native int nativeGetTravelDirection(long handle);

    private static native long nativeGetTravelModes(long handle);
}
