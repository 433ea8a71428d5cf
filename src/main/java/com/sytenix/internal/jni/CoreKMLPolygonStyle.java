package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml polygon style object reached through mHandle.
 * Disposal is inherited from CoreKMLColorStyle.
 */
public class CoreKMLPolygonStyle extends CoreKMLColorStyle {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithColor(long color);
    private static native boolean nativeGetIsFilled(long handle);
    private static native boolean nativeGetIsOutlined(long handle);
    private static native void nativeSetIsFilled(long handle, boolean value);
    private static native void nativeSetIsOutlined(long handle, boolean value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLPolygonStyle() {
        super();
    }

    public CoreKMLPolygonStyle(CoreColor color) {
        mHandle = nativeCreateWithColor(color != null ? color.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLPolygonStyle createCoreKMLPolygonStyleFromHandle(long handle) {
        CoreKMLPolygonStyle proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLPolygonStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public boolean getIsFilled() {
        return nativeGetIsFilled(getHandle());
    }

    public void setIsFilled(boolean value) {
        nativeSetIsFilled(getHandle(), value);
    }

    public boolean getIsOutlined() {
        return nativeGetIsOutlined(getHandle());
    }

    public void setIsOutlined(boolean value) {
        nativeSetIsOutlined(getHandle(), value);
    }
}
