package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml icon style object reached through mHandle.
 * Disposal is inherited from CoreKMLColorStyle.
 */
public class CoreKMLIconStyle extends CoreKMLColorStyle {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithIconScale(long icon, double scale);
    private static native double nativeGetHeading(long handle);
    private static native long nativeGetHotSpot(long handle);
    private static native long nativeGetIcon(long handle);
    private static native double nativeGetScale(long handle);
    private static native void nativeSetHeading(long handle, double value);
    private static native void nativeSetHotSpot(long handle, long value);
    private static native void nativeSetIcon(long handle, long value);
    private static native void nativeSetScale(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLIconStyle() {
        super();
    }

    public CoreKMLIconStyle(CoreKMLIcon icon, double scale) {
        mHandle = nativeCreateWithIconScale(icon != null ? icon.getHandle() : 0, scale);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLIconStyle createCoreKMLIconStyleFromHandle(long handle) {
        CoreKMLIconStyle proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLIconStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public void setHeading(double value) {
        nativeSetHeading(getHandle(), value);
    }

    public CoreKMLImageCoordinate getHotSpot() {
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetHotSpot(getHandle()));
    }

    public void setHotSpot(CoreKMLImageCoordinate value) {
        nativeSetHotSpot(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLIcon getIcon() {
        return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
    }

    public void setIcon(CoreKMLIcon value) {
        nativeSetIcon(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getScale() {
        return nativeGetScale(getHandle());
    }

    public void setScale(double value) {
        nativeSetScale(getHandle(), value);
    }
}
