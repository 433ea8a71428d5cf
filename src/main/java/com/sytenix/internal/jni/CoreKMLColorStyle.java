package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml color style object reached through mHandle.
 * Disposal is inherited from CoreKMLStyle.
 */
public class CoreKMLColorStyle extends CoreKMLStyle {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetColor(long handle);
    private static native int nativeGetColorMode(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetColorMode(long handle, int value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLColorStyle() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLColorStyle createCoreKMLColorStyleFromHandle(long handle) {
        CoreKMLColorStyle proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLColorStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreKMLColorStyle createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        return createCoreKMLColorStyleFromHandle(handle);
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLColorMode getColorMode() {
        return CoreKMLColorMode.fromValue(nativeGetColorMode(getHandle()));
    }

    public void setColorMode(CoreKMLColorMode value) {
        nativeSetColorMode(getHandle(), value.getValue());
    }

    public CoreKMLStyleType getObjectType() {
        return CoreKMLStyleType.fromValue(nativeGetObjectType(getHandle()));
    }
}
