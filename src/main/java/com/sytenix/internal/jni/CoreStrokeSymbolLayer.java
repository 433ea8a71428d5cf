package com.sytenix.internal.jni;

/**
 * Java wrapper over one native stroke symbol layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreStrokeSymbolLayer extends CoreSymbolLayer {

    protected CoreStrokeSymbolLayer() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreStrokeSymbolLayer createCoreStrokeSymbolLayerFromHandle(long handle) {
        CoreStrokeSymbolLayer result = null;
        if (handle != 0) {
            result = new CoreStrokeSymbolLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSymbolLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreStrokeSymbolLayerCapStyle getCapStyle() {
        return CoreStrokeSymbolLayerCapStyle.fromValue(nativeGetCapStyle(getHandle()));
    }

    public void setCapStyle(CoreStrokeSymbolLayerCapStyle value) {
        nativeSetCapStyle(getHandle(), value.getValue());
    }

    public CoreStrokeSymbolLayerLineStyle3D getLineStyle3D() {
        return CoreStrokeSymbolLayerLineStyle3D.fromValue(nativeGetLineStyle3D(getHandle()));
    }

    public void setLineStyle3D(CoreStrokeSymbolLayerLineStyle3D value) {
        nativeSetLineStyle3D(getHandle(), value.getValue());
    }

    public double getWidth() {
        return nativeGetWidth(getHandle());
    }

    public void setWidth(double value) {
        nativeSetWidth(getHandle(), value);
    }

    private static native int nativeGetCapStyle(long handle);

    private static native int nativeGetLineStyle3D(long handle);

    private static native double nativeGetWidth(long handle);

    private static native void nativeSetCapStyle(long handle, int value);

    private static native void nativeSetLineStyle3D(long handle, int value);

    private static native void nativeSetWidth(long handle, double value);
}
