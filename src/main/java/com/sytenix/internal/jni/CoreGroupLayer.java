package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native group layer object reached through mHandle.
 * Disposal is inherited from CoreLayer.
 */
public class CoreGroupLayer extends CoreLayer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithVector(long vector);
    private static native long nativeGetLayers(long handle);
    private static native boolean nativeGetShowChildrenInLegend(long handle);
    private static native int nativeGetVisibilityMode(long handle);
    private static native void nativeSetShowChildrenInLegend(long handle, boolean value);
    private static native void nativeSetVisibilityMode(long handle, int value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGroupLayer() {
        super();
    }

    public CoreGroupLayer(CoreVector vector) {
        mHandle = nativeCreateWithVector(vector != null ? vector.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGroupLayer createCoreGroupLayerFromHandle(long handle) {
        CoreGroupLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreGroupLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreVector getLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayers(getHandle()));
    }

    public boolean getShowChildrenInLegend() {
        return nativeGetShowChildrenInLegend(getHandle());
    }

    public void setShowChildrenInLegend(boolean value) {
        nativeSetShowChildrenInLegend(getHandle(), value);
    }

    public CoreGroupVisibilityMode getVisibilityMode() {
        return CoreGroupVisibilityMode.fromValue(nativeGetVisibilityMode(getHandle()));
    }

    public void setVisibilityMode(CoreGroupVisibilityMode value) {
        nativeSetVisibilityMode(getHandle(), value.getValue());
    }
}
