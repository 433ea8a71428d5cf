package com.sytenix.internal.jni;

/**
 * Java wrapper over one native solid fill symbol layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreSolidFillSymbolLayer extends CoreFillSymbolLayer {

    private CoreSolidFillSymbolLayer() {
    }

    public CoreSolidFillSymbolLayer(CoreColor color) {
        this.mHandle = nativeCreate(color != null ? color.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSolidFillSymbolLayer createCoreSolidFillSymbolLayerFromHandle(long handle) {
        CoreSolidFillSymbolLayer result = null;
        if (handle != 0) {
            result = new CoreSolidFillSymbolLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreFillSymbolLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    private static native long nativeCreate(long color);

    private static native long nativeGetColor(long handle);

    private static native void nativeSetColor(long handle, long value);
}
