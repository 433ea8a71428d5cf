/*
 * Wraps a native camera described by location, heading, pitch and roll. It can be created from
 * latitude and longitude, a location point, a look-at point with a distance, or a transformation
 * matrix. moveForward, moveTo, moveToward, rotateAround, rotateTo, zoomToward and elevate each
 * pass this handle and their arguments to native code. Each wraps the handle native code returns
 * in a new CoreCamera, which is a separate wrapper with its own dispose. Getters read heading,
 * pitch, roll, location and matrix. close, dispose and finalize share disposeInner, which destroys
 * the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native camera handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreCamera implements Closeable {
    protected long mHandle;
    /**
     * Ensures the destroy happens for just one of close, dispose or the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithLatLong(double latitude, double longitude, double altitude, double heading, double pitch, double roll);
    private static native long nativeCreateWithLocation(long location, double heading, double pitch, double roll);
    private static native long nativeCreateWithLookAtPoint(long lookAtPoint, double distance, double heading, double pitch, double roll);
    private static native long nativeCreateWithTransformationMatrix(long transformationMatrix);
    public static native void nativeDestroy(long handle);
    private static native long nativeElevate(long handle, double safeDeltaAltitude);
    private static native double nativeGetHeading(long handle);
    private static native long nativeGetLocation(long handle);
    private static native double nativeGetPitch(long handle);
    private static native double nativeGetRoll(long handle);
    private static native long nativeGetTransformationMatrix(long handle);
    private static native long nativeMoveForward(long handle, double safeDistance);
    private static native long nativeMoveTo(long handle, long location);
    private static native long nativeMoveToward(long handle, long targetPoint, double safeDistance);
    private static native long nativeRotateAround(long handle, long targetPoint, double safeHeading, double safePitch, double safeRoll);
    private static native long nativeRotateTo(long handle, double safeHeading, double safePitch, double safeRoll);
    private static native long nativeZoomToward(long handle, long targetPoint, double safeFactor);

    static {
        // Runs at class initialization, before any static native method of this class can be
        // called.
        ArcGISEnvironment.initialize();
    }

    private CoreCamera() {
        mHandle = 0L;
    }

    /**
     * Six doubles select this overload. Latitude, longitude and altitude give the position; the
     * last three give the orientation.
     */
    public CoreCamera(double latitude, double longitude, double altitude, double heading, double pitch, double roll) {
        mHandle = nativeCreateWithLatLong(latitude, longitude, altitude, heading, pitch, roll);
    }

    /**
     * A point and three doubles select this location overload, while a point and four doubles
     * select the look-at overload below, whose first double is the distance. For example, (p, 90,
     * 45, 0) comes here, while (p, 1000, 90, 45, 0) looks at p with distance 1000.
     */
    public CoreCamera(CorePoint location, double heading, double pitch, double roll) {
        mHandle = nativeCreateWithLocation(location != null ? location.getHandle() : 0L, heading, pitch, roll);
    }

    public CoreCamera(CorePoint lookAtPoint, double distance, double heading, double pitch, double roll) {
        mHandle = nativeCreateWithLookAtPoint(lookAtPoint != null ? lookAtPoint.getHandle() : 0L, distance, heading, pitch, roll);
    }

    public CoreCamera(CoreTransformationMatrix transformationMatrix) {
        // A null matrix is sent as handle 0.
        mHandle = nativeCreateWithTransformationMatrix(transformationMatrix != null ? transformationMatrix.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCamera createCoreCameraFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCamera wrapper = new CoreCamera();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreCamera moveForward(double safeDistance) {
        // Each call makes a new wrapper from the returned handle. A 0 handle gives null, so
        // callers must check the result.
        return CoreCamera.createCoreCameraFromHandle(nativeMoveForward(getHandle(), safeDistance));
    }

    public CoreCamera moveTo(CorePoint location) {
        // A null location is sent as handle 0.
        return CoreCamera.createCoreCameraFromHandle(nativeMoveTo(getHandle(), location != null ? location.getHandle() : 0L));
    }

    public CoreCamera moveToward(CorePoint targetPoint, double safeDistance) {
        return CoreCamera.createCoreCameraFromHandle(nativeMoveToward(getHandle(), targetPoint != null ? targetPoint.getHandle() : 0L, safeDistance));
    }

    public CoreCamera rotateAround(CorePoint targetPoint, double safeHeading, double safePitch, double safeRoll) {
        // As in moveToward and zoomToward, a null targetPoint becomes handle 0 instead of throwing
        // in Java.
        return CoreCamera.createCoreCameraFromHandle(nativeRotateAround(getHandle(), targetPoint != null ? targetPoint.getHandle() : 0L, safeHeading, safePitch, safeRoll));
    }

    public CoreCamera rotateTo(double safeHeading, double safePitch, double safeRoll) {
        return CoreCamera.createCoreCameraFromHandle(nativeRotateTo(getHandle(), safeHeading, safePitch, safeRoll));
    }

    public CoreCamera zoomToward(CorePoint targetPoint, double safeFactor) {
        return CoreCamera.createCoreCameraFromHandle(nativeZoomToward(getHandle(), targetPoint != null ? targetPoint.getHandle() : 0L, safeFactor));
    }

    public CoreCamera elevate(double safeDeltaAltitude) {
        // Follows the same pattern: a new wrapper, or null for a 0 handle.
        return CoreCamera.createCoreCameraFromHandle(nativeElevate(getHandle(), safeDeltaAltitude));
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public CorePoint getLocation() {
        // The location handle is wrapped by CorePoint.createCorePointFromHandle on every call.
        return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
    }

    public double getPitch() {
        return nativeGetPitch(getHandle());
    }

    public double getRoll() {
        return nativeGetRoll(getHandle());
    }

    public CoreTransformationMatrix getTransformationMatrix() {
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
    }

    private void disposeInner() {
        // Only the first caller passes compareAndSet. A non-zero handle is destroyed, then zeroed.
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
            disposeInner();
        } catch (Exception e) {
            // Only Exception is caught and logged to standard error. super.finalize still runs in
            // the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreCamera.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
