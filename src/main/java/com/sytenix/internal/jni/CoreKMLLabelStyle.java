package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml label style object reached through mHandle.
 * Disposal is inherited from CoreKMLColorStyle.
 */
public class CoreKMLLabelStyle extends CoreKMLColorStyle {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithColorScale(long color, double scale);
    private static native double nativeGetScale(long handle);
    private static native void nativeSetScale(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLLabelStyle() {
        super();
    }

    public CoreKMLLabelStyle(CoreColor color, double scale) {
        mHandle = nativeCreateWithColorScale(color != null ? color.getHandle() : 0, scale);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLLabelStyle createCoreKMLLabelStyleFromHandle(long handle) {
        CoreKMLLabelStyle proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLLabelStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public double getScale() {
        return nativeGetScale(getHandle());
    }

    public void setScale(double value) {
        nativeSetScale(getHandle(), value);
    }
}
