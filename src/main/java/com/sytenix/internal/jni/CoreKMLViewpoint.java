/*
 * Wraps a native KML viewpoint that is reached through mHandle. The three static factories send
 * their arguments to a native create call, with null objects sent as handle 0 and altitude modes
 * as their int values, and then wrap the returned handle through createCoreKMLViewpointFromHandle.
 * Every getter passes the current handle to a matching native getter and maps int codes to enums
 * with fromValue. After disposal, mHandle is 0, so any getter called later sends 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml viewpoint object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLViewpoint implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Never reset once set, so a disposed wrapper stays disposed and cannot reach nativeDestroy
     * again.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * A value of 0 means no native object is held, either before a handle is adopted or after
     * disposal.
     */
    protected long mHandle;

    private static native long nativeCreateCameraViewpoint(long cameraLocation, double heading, double pitch, double roll, int altitudeMode);
    private static native long nativeCreateLookAtViewpoint(long lookAtLocation, double heading, double pitch, double range, int altitudeMode);
    private static native long nativeCreateWithViewpoint(long viewpoint);
    public static native void nativeDestroy(long handle);
    private static native int nativeGetAltitudeMode(long handle);
    private static native double nativeGetHeading(long handle);
    private static native long nativeGetLocation(long handle);
    private static native double nativeGetPitch(long handle);
    private static native double nativeGetRange(long handle);
    private static native double nativeGetRoll(long handle);
    private static native int nativeGetType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLViewpoint() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLViewpoint createCoreKMLViewpointFromHandle(long handle) {
        // Example: handle 0 returns null and allocates nothing; handle 42 returns a new proxy
        // whose mHandle is 42, and a later dispose destroys 42.
        CoreKMLViewpoint proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLViewpoint();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLViewpoint.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CorePoint getLocation() {
        // The native point handle goes to CorePoint's handle factory, and that factory decides
        // what a 0 handle yields.
        return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public double getPitch() {
        return nativeGetPitch(getHandle());
    }

    public double getRoll() {
        return nativeGetRoll(getHandle());
    }

    public double getRange() {
        return nativeGetRange(getHandle());
    }

    public CoreKMLViewpointType getType() {
        // The int code from native is turned into the enum by fromValue, and getAltitudeMode
        // follows the same pattern.
        return CoreKMLViewpointType.fromValue(nativeGetType(getHandle()));
    }

    public CoreKMLAltitudeMode getAltitudeMode() {
        return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
    }

    public static CoreKMLViewpoint createCameraViewpoint(CorePoint cameraLocation, double heading, double pitch, double roll, CoreKMLAltitudeMode altitudeMode) {
        // A null location is sent as handle 0. altitudeMode is used without a check, so a null
        // mode throws NullPointerException before the native call.
        return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateCameraViewpoint(cameraLocation != null ? cameraLocation.getHandle() : 0, heading, pitch, roll, altitudeMode.getValue()));
    }

    public static CoreKMLViewpoint createLookAtViewpoint(CorePoint lookAtLocation, double heading, double pitch, double range, CoreKMLAltitudeMode altitudeMode) {
        return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateLookAtViewpoint(lookAtLocation != null ? lookAtLocation.getHandle() : 0, heading, pitch, range, altitudeMode.getValue()));
    }

    public static CoreKMLViewpoint createWithViewpoint(CoreViewpoint viewpoint) {
        // A null viewpoint is sent as handle 0, and a 0 result from native comes back as null
        // through adoption.
        return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateWithViewpoint(viewpoint != null ? viewpoint.getHandle() : 0));
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // The zero check keeps nativeDestroy from being called on a proxy that never adopted a
            // handle.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // mHandle is zeroed even when nothing was destroyed, so getHandle reports 0 after any
            // disposal.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLViewpoint.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
