package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml line style object reached through mHandle.
 * Disposal is inherited from CoreKMLColorStyle.
 */
public class CoreKMLLineStyle extends CoreKMLColorStyle {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithColorWidth(long color, double width);
    private static native double nativeGetWidth(long handle);
    private static native void nativeSetWidth(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLLineStyle() {
        super();
    }

    public CoreKMLLineStyle(CoreColor color, double width) {
        mHandle = nativeCreateWithColorWidth(color != null ? color.getHandle() : 0, width);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLLineStyle createCoreKMLLineStyleFromHandle(long handle) {
        CoreKMLLineStyle proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLLineStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public double getWidth() {
        return nativeGetWidth(getHandle());
    }

    public void setWidth(double value) {
        nativeSetWidth(getHandle(), value);
    }
}
