package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native camera handle; 0 means no native object.
 */
public class CoreCamera implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithLatLong(double latitude, double longitude, double altitude, double heading, double pitch, double roll);
    private static native long nativeCreateWithLocation(long location, double heading, double pitch, double roll);
    private static native long nativeCreateWithLookAtPoint(long lookAtPoint, double distance, double heading, double pitch, double roll);
    private static native long nativeCreateWithTransformationMatrix(long transformationMatrix);
    public static native void nativeDestroy(long handle);
    private static native long nativeElevate(long handle, double value);
    private static native double nativeGetHeading(long handle);
    private static native long nativeGetLocation(long handle);
    private static native double nativeGetPitch(long handle);
    private static native double nativeGetRoll(long handle);
    private static native long nativeGetTransformationMatrix(long handle);
    private static native long nativeMoveForward(long handle, double value);
    private static native long nativeMoveTo(long handle, long point);
    private static native long nativeMoveToward(long handle, long point, double value);
    private static native long nativeRotateAround(long handle, long point, double value1, double value2, double value3);
    private static native long nativeRotateTo(long handle, double value0, double value1, double value2);
    private static native long nativeZoomToward(long handle, long point, double value);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreCamera() {
        mHandle = 0L;
    }

    public CoreCamera(double latitude, double longitude, double altitude, double heading, double pitch, double roll) {
        mHandle = nativeCreateWithLatLong(latitude, longitude, altitude, heading, pitch, roll);
    }

    public CoreCamera(CorePoint location, double heading, double pitch, double roll) {
        mHandle = nativeCreateWithLocation(location != null ? location.getHandle() : 0L, heading, pitch, roll);
    }

    public CoreCamera(CorePoint lookAtPoint, double distance, double heading, double pitch, double roll) {
        mHandle = nativeCreateWithLookAtPoint(lookAtPoint != null ? lookAtPoint.getHandle() : 0L, distance, heading, pitch, roll);
    }

    public CoreCamera(CoreTransformationMatrix transformationMatrix) {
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

    public CoreCamera moveForward(double value) {
        return CoreCamera.createCoreCameraFromHandle(nativeMoveForward(getHandle(), value));
    }

    public CoreCamera moveTo(CorePoint point) {
        return CoreCamera.createCoreCameraFromHandle(nativeMoveTo(getHandle(), point != null ? point.getHandle() : 0L));
    }

    public CoreCamera moveToward(CorePoint point, double value) {
        return CoreCamera.createCoreCameraFromHandle(nativeMoveToward(getHandle(), point != null ? point.getHandle() : 0L, value));
    }

    public CoreCamera rotateAround(CorePoint point, double value1, double value2, double value3) {
        return CoreCamera.createCoreCameraFromHandle(nativeRotateAround(getHandle(), point != null ? point.getHandle() : 0L, value1, value2, value3));
    }

    public CoreCamera rotateTo(double value0, double value1, double value2) {
        return CoreCamera.createCoreCameraFromHandle(nativeRotateTo(getHandle(), value0, value1, value2));
    }

    public CoreCamera zoomToward(CorePoint point, double value) {
        return CoreCamera.createCoreCameraFromHandle(nativeZoomToward(getHandle(), point != null ? point.getHandle() : 0L, value));
    }

    public CoreCamera elevate(double value) {
        return CoreCamera.createCoreCameraFromHandle(nativeElevate(getHandle(), value));
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public CorePoint getLocation() {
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
            System.err.println("Error - exception thrown in finalizer of CoreCamera.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
