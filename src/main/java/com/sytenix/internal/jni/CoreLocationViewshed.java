package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native LocationViewshed handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLocationViewshed extends CoreViewshed {

    private static native long nativeCreateWithCameraMinDistanceMaxDistance(long camera, double minDistance, double maxDistance);
    private static native long nativeCreateWithLocationHeadingPitchHorizontalAngleVerticalAngleMinDistanceMaxDistance(long location, double heading, double pitch, double horizontalAngle, double verticalAngle, double minDistance, double maxDistance);
    private static native double nativeGetHeading(long handle);
    private static native long nativeGetLocation(long handle);
    private static native double nativeGetPitch(long handle);
    private static native void nativeSetHeading(long handle, double value);
    private static native void nativeSetLocation(long handle, long value);
    private static native void nativeSetPitch(long handle, double value);
    private static native void nativeUpdateFromCamera(long handle, long camera);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocationViewshed() {
        // Makes no native object: mHandle stays 0 until createCoreLocationViewshedFromHandle installs one.
    }

    public CoreLocationViewshed(CorePoint location, double heading, double pitch, double horizontalAngle, double verticalAngle, double minDistance, double maxDistance) {
        this.mHandle = nativeCreateWithLocationHeadingPitchHorizontalAngleVerticalAngleMinDistanceMaxDistance(location != null ? location.getHandle() : 0L, heading, pitch, horizontalAngle, verticalAngle, minDistance, maxDistance);
    }

    public CoreLocationViewshed(CoreCamera camera, double minDistance, double maxDistance) {
        this.mHandle = nativeCreateWithCameraMinDistanceMaxDistance(camera != null ? camera.getHandle() : 0L, minDistance, maxDistance);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocationViewshed createCoreLocationViewshedFromHandle(long handle) {
        CoreLocationViewshed result = null;
        if (handle != 0) {
            result = new CoreLocationViewshed();
            if (result.mHandle != 0) {
                CoreViewshed.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public void setHeading(double value) {
        nativeSetHeading(getHandle(), value);
    }

    public CorePoint getLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
    }

    public void setLocation(CorePoint value) {
        nativeSetLocation(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getPitch() {
        return nativeGetPitch(getHandle());
    }

    public void setPitch(double value) {
        nativeSetPitch(getHandle(), value);
    }

    public void updateFromCamera(CoreCamera camera) {
        nativeUpdateFromCamera(getHandle(), camera != null ? camera.getHandle() : 0L);
    }
}
