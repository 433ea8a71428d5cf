package com.sytenix.internal.jni;

/**
 * Java wrapper over one native utility geometry trace result object.
 * The base class owns the handle and releases it once.
 */
public class CoreUtilityGeometryTraceResult extends CoreUtilityTraceResult {

    private CoreUtilityGeometryTraceResult() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityGeometryTraceResult createCoreUtilityGeometryTraceResultFromHandle(long handle) {
        CoreUtilityGeometryTraceResult result = null;
        if (handle != 0) {
            result = new CoreUtilityGeometryTraceResult();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceResult.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreMultipoint getMultipoint() {
        return CoreMultipoint.createCoreMultipointFromHandle(nativeGetMultipoint(getHandle()));
    }

    public CorePolygon getPolygon() {
        return CorePolygon.createCorePolygonFromHandle(nativeGetPolygon(getHandle()));
    }

    public CorePolyline getPolyline() {
        return CorePolyline.createCorePolylineFromHandle(nativeGetPolyline(getHandle()));
    }

    private static native long nativeGetMultipoint(long handle);

    private static native long nativeGetPolygon(long handle);

    private static native long nativeGetPolyline(long handle);
}
