/*
 * Builds or adopts a native cubic bezier segment and reads back its two control points, relying on
 * CoreSegment for the handle and its disposal.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native cubic bezier segment, reached through the handle of CoreSegment.
 */
public class CoreCubicBezierSegment extends CoreSegment {

    private static native long nativeCreate(long startPoint, long controlPoint1, long controlPoint2, long endPoint, long spatialReference);
    private static native long nativeGetControlPoint1(long handle);
    private static native long nativeGetControlPoint2(long handle);

    private CoreCubicBezierSegment() {
    }

    public CoreCubicBezierSegment(CorePoint startPoint, CorePoint controlPoint1, CorePoint controlPoint2, CorePoint endPoint, CoreSpatialReference spatialReference) {
        // The four points and the spatial reference are passed as handles, with any null argument
        // sent as 0; the returned native handle becomes this segment's own.
        mHandle = nativeCreate(startPoint != null ? startPoint.getHandle() : 0L, controlPoint1 != null ? controlPoint1.getHandle() : 0L, controlPoint2 != null ? controlPoint2.getHandle() : 0L, endPoint != null ? endPoint.getHandle() : 0L, spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCubicBezierSegment createCoreCubicBezierSegmentFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCubicBezierSegment wrapper = new CoreCubicBezierSegment();
        if (wrapper.mHandle != 0) {
            // Destruction is delegated to CoreSegment.nativeDestroy, since this class declares no
            // destroy method of its own.
            CoreSegment.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CorePoint getControlPoint1() {
        // Each call asks native code again and wraps the result in a new CorePoint, so two calls
        // give two distinct wrappers.
        return CorePoint.createCorePointFromHandle(nativeGetControlPoint1(getHandle()));
    }

    public CorePoint getControlPoint2() {
        return CorePoint.createCorePointFromHandle(nativeGetControlPoint2(getHandle()));
    }
}
