package com.sytenix.internal.jni;

/**
 * Java wrapper over one native solid stroke symbol layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreSolidStrokeSymbolLayer extends CoreStrokeSymbolLayer {

    private CoreSolidStrokeSymbolLayer() {
    }

    public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometricEffects, CoreStrokeSymbolLayerLineStyle3D strokeSymbolLayerLineStyle3D) {
        this.mHandle = nativeCreate(width, color != null ? color.getHandle() : 0, geometricEffects != null ? geometricEffects.getHandle() : 0, strokeSymbolLayerLineStyle3D.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayerFromHandle(long handle) {
        CoreSolidStrokeSymbolLayer result = null;
        if (handle != 0) {
            result = new CoreSolidStrokeSymbolLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreStrokeSymbolLayer.nativeDestroy(result.mHandle);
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

    public CoreVector getGeometricEffects() {
        return CoreVector.createCoreVectorFromHandle(nativeGetGeometricEffects(getHandle()));
    }

    private static native long nativeCreate(double width, long color, long geometricEffects, int strokeSymbolLayerLineStyle3D);

    private static native long nativeGetColor(long handle);

    private static native long nativeGetGeometricEffects(long handle);

    private static native void nativeSetColor(long handle, long value);
}
