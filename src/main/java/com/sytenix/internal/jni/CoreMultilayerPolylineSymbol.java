package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MultilayerPolylineSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultilayerPolylineSymbol extends CoreMultilayerSymbol {

    private static native long nativeCreate(long symbolLayers, long referenceProperties);
    private static native float nativeGetWidth(long handle);
    private static native void nativeSetWidth(long handle, float value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultilayerPolylineSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreMultilayerPolylineSymbolFromHandle installs one.
    }

    public CoreMultilayerPolylineSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties referenceProperties) {
        this.mHandle = nativeCreate(symbolLayers != null ? symbolLayers.getHandle() : 0L, referenceProperties != null ? referenceProperties.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultilayerPolylineSymbol createCoreMultilayerPolylineSymbolFromHandle(long handle) {
        CoreMultilayerPolylineSymbol result = null;
        if (handle != 0) {
            result = new CoreMultilayerPolylineSymbol();
            if (result.mHandle != 0) {
                CoreMultilayerSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public float getWidth() {
        return nativeGetWidth(getHandle());
    }

    public void setWidth(float value) {
        nativeSetWidth(getHandle(), value);
    }
}
