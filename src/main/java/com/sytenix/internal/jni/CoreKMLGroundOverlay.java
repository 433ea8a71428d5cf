/*
 * Wraps a native ground overlay node so Java code can read and change its altitude, altitude mode,
 * color, draw order, geometry, icon and rotation. Every accessor passes the stored handle to one
 * static native method. Object values go out as handles, with null sent as 0, and come back
 * through each wrapper type's from-handle factory. Enum values cross as ints through getValue and
 * fromValue. A proxy is either built from a geometry and an icon, which creates a new native
 * object, or adopted from an existing handle, which is the path CoreKMLNode.createFromHandle takes
 * for the KMLGROUNDOVERLAY type. Releasing the native object is left to the inherited close,
 * dispose and finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml ground overlay object reached through mHandle.
 * Disposal is inherited from CoreKMLNode.
 */
public class CoreKMLGroundOverlay extends CoreKMLNode {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * None of the wrappers below check the handle first, so after dispose they pass 0 to native
     * code.
     */
    private static native long nativeCreateWithGeometryIcon(long geometry, long icon);
    private static native double nativeGetAltitude(long handle);
    private static native int nativeGetAltitudeMode(long handle);
    private static native long nativeGetColor(long handle);
    private static native int nativeGetDrawOrder(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native long nativeGetIcon(long handle);
    private static native double nativeGetRotation(long handle);
    private static native void nativeSetAltitude(long handle, double value);
    private static native void nativeSetAltitudeMode(long handle, int value);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetDrawOrder(long handle, int value);
    private static native void nativeSetGeometry(long handle, long value);
    private static native void nativeSetIcon(long handle, long value);
    private static native void nativeSetRotation(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLGroundOverlay() {
        super();
    }

    public CoreKMLGroundOverlay(CoreGeometry geometry, CoreKMLIcon icon) {
        // A null geometry or icon is sent as handle 0, and what native code builds then is decided
        // there; this constructor neither disposes nor keeps the geometry and icon proxies.
        mHandle = nativeCreateWithGeometryIcon(geometry != null ? geometry.getHandle() : 0, icon != null ? icon.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLGroundOverlay createCoreKMLGroundOverlayFromHandle(long handle) {
        CoreKMLGroundOverlay proxy = null;
        if (handle != 0) {
            // The protected constructor leaves mHandle at 0, so storing the given handle makes
            // this proxy hold that native object, and a later dispose destroys it.
            proxy = new CoreKMLGroundOverlay();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public double getAltitude() {
        return nativeGetAltitude(getHandle());
    }

    public void setAltitude(double value) {
        nativeSetAltitude(getHandle(), value);
    }

    public CoreKMLAltitudeMode getAltitudeMode() {
        return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
    }

    public void setAltitudeMode(CoreKMLAltitudeMode value) {
        // A null mode throws NullPointerException at value.getValue() before any native call,
        // unlike the object setters, which send null as 0.
        nativeSetAltitudeMode(getHandle(), value.getValue());
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        // Null is sent as handle 0; whether that clears the color is up to native code.
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public int getDrawOrder() {
        return nativeGetDrawOrder(getHandle());
    }

    public void setDrawOrder(int value) {
        nativeSetDrawOrder(getHandle(), value);
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry value) {
        nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLIcon getIcon() {
        // CoreKMLIcon.createCoreKMLIconFromHandle returns null for a 0 handle; otherwise each call
        // builds a new icon proxy whose dispose destroys the returned handle.
        return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
    }

    public void setIcon(CoreKMLIcon value) {
        nativeSetIcon(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getRotation() {
        return nativeGetRotation(getHandle());
    }

    public void setRotation(double value) {
        nativeSetRotation(getHandle(), value);
    }
}
