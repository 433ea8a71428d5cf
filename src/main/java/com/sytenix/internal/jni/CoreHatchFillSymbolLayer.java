package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native hatch fill symbol layer object reached through mHandle.
 * Disposal is inherited from CoreFillSymbolLayer.
 */
public class CoreHatchFillSymbolLayer extends CoreFillSymbolLayer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithPolylineSymbolAngle(long polylineSymbol, double angle);
    private static native double nativeGetAngle(long handle);
    private static native long nativeGetPolyline(long handle);
    private static native double nativeGetSeparation(long handle);
    private static native void nativeSetAngle(long handle, double value);
    private static native void nativeSetPolyline(long handle, long value);
    private static native void nativeSetSeparation(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreHatchFillSymbolLayer() {
        super();
    }

    public CoreHatchFillSymbolLayer(CoreMultilayerPolylineSymbol polylineSymbol, double angle) {
        mHandle = nativeCreateWithPolylineSymbolAngle(polylineSymbol != null ? polylineSymbol.getHandle() : 0, angle);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreHatchFillSymbolLayer createCoreHatchFillSymbolLayerFromHandle(long handle) {
        CoreHatchFillSymbolLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreHatchFillSymbolLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreSymbolLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public double getAngle() {
        return nativeGetAngle(getHandle());
    }

    public void setAngle(double value) {
        nativeSetAngle(getHandle(), value);
    }

    public CoreMultilayerPolylineSymbol getPolyline() {
        return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeGetPolyline(getHandle()));
    }

    public void setPolyline(CoreMultilayerPolylineSymbol value) {
        nativeSetPolyline(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getSeparation() {
        return nativeGetSeparation(getHandle());
    }

    public void setSeparation(double value) {
        nativeSetSeparation(getHandle(), value);
    }
}
