/*
 * Exposes a native KML screen overlay to Java: each getter and setter passes mHandle to a matching
 * static native method and converts between Java proxies and raw handles. Object-valued properties
 * come back as proxies built from the returned handle, and object setters send the handle of the
 * given proxy, or 0 for null. The icon constructor creates the native object, while
 * createCoreKMLScreenOverlayFromHandle adopts one that already exists. The static block runs
 * ArcGISEnvironment.initialize before any of these native calls.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml screen overlay object reached through mHandle.
 * Disposal is inherited from CoreKMLNode.
 */
public class CoreKMLScreenOverlay extends CoreKMLNode {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Each native method is static and reaches the native object only through its handle argument;
     * every instance wrapper below passes getHandle() for it.
     */
    private static native long nativeCreateWithIcon(long icon);
    private static native long nativeGetColor(long handle);
    private static native int nativeGetDrawOrder(long handle);
    private static native long nativeGetIcon(long handle);
    private static native long nativeGetOverlayCoordinate(long handle);
    private static native double nativeGetRotation(long handle);
    private static native long nativeGetRotationCoordinate(long handle);
    private static native long nativeGetScreenCoordinate(long handle);
    private static native long nativeGetSize(long handle);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetDrawOrder(long handle, int value);
    private static native void nativeSetIcon(long handle, long value);
    private static native void nativeSetOverlayCoordinate(long handle, long value);
    private static native void nativeSetRotation(long handle, double value);
    private static native void nativeSetRotationCoordinate(long handle, long value);
    private static native void nativeSetScreenCoordinate(long handle, long value);
    private static native void nativeSetSize(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLScreenOverlay() {
        super();
    }

    public CoreKMLScreenOverlay(CoreKMLIcon icon) {
        // A null icon is not rejected in Java; it is passed to the native constructor as handle 0.
        mHandle = nativeCreateWithIcon(icon != null ? icon.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLScreenOverlay createCoreKMLScreenOverlayFromHandle(long handle) {
        CoreKMLScreenOverlay proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLScreenOverlay();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Draw order and rotation are primitives passed straight through with no range check in Java,
     * so any limits are applied, if at all, on the native side.
     */
    public int getDrawOrder() {
        return nativeGetDrawOrder(getHandle());
    }

    public void setDrawOrder(int value) {
        nativeSetDrawOrder(getHandle(), value);
    }

    public CoreKMLIcon getIcon() {
        return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
    }

    public void setIcon(CoreKMLIcon value) {
        nativeSetIcon(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Overlay, rotation, screen and size coordinates share the CoreKMLImageCoordinate type; each
     * getter reads its own native slot and wraps the result with the same factory.
     */
    public CoreKMLImageCoordinate getOverlayCoordinate() {
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetOverlayCoordinate(getHandle()));
    }

    public void setOverlayCoordinate(CoreKMLImageCoordinate value) {
        nativeSetOverlayCoordinate(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getRotation() {
        return nativeGetRotation(getHandle());
    }

    public void setRotation(double value) {
        nativeSetRotation(getHandle(), value);
    }

    public CoreKMLImageCoordinate getRotationCoordinate() {
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetRotationCoordinate(getHandle()));
    }

    public void setRotationCoordinate(CoreKMLImageCoordinate value) {
        nativeSetRotationCoordinate(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLImageCoordinate getScreenCoordinate() {
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetScreenCoordinate(getHandle()));
    }

    public void setScreenCoordinate(CoreKMLImageCoordinate value) {
        nativeSetScreenCoordinate(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLImageCoordinate getSize() {
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetSize(getHandle()));
    }

    /**
     * As with every object setter in this class, null becomes handle 0, and the Java proxy passed
     * in is not stored, so only the native side keeps the new value.
     */
    public void setSize(CoreKMLImageCoordinate value) {
        nativeSetSize(getHandle(), value != null ? value.getHandle() : 0);
    }
}
