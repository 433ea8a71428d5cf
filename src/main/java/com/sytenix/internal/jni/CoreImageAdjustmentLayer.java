package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native image adjustment layer object reached through mHandle.
 * Disposal is inherited from CoreLayer.
 */
public class CoreImageAdjustmentLayer extends CoreLayer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native float nativeGetBrightness(long handle);
    private static native float nativeGetContrast(long handle);
    private static native float nativeGetGamma(long handle);
    private static native void nativeSetBrightness(long handle, float value);
    private static native void nativeSetContrast(long handle, float value);
    private static native void nativeSetGamma(long handle, float value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImageAdjustmentLayer() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImageAdjustmentLayer createCoreImageAdjustmentLayerFromHandle(long handle) {
        CoreImageAdjustmentLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreImageAdjustmentLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreImageAdjustmentLayer createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        return createCoreImageAdjustmentLayerFromHandle(handle);
    }

    public float getBrightness() {
        return nativeGetBrightness(getHandle());
    }

    public void setBrightness(float value) {
        nativeSetBrightness(getHandle(), value);
    }

    public float getContrast() {
        return nativeGetContrast(getHandle());
    }

    public void setContrast(float value) {
        nativeSetContrast(getHandle(), value);
    }

    public float getGamma() {
        return nativeGetGamma(getHandle());
    }

    public void setGamma(float value) {
        nativeSetGamma(getHandle(), value);
    }
}
