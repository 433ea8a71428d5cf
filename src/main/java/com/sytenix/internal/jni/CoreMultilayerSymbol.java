package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MultilayerSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultilayerSymbol extends CoreSymbol {

    private static native long nativeGetColor(long handle);
    private static native long nativeGetReferenceProperties(long handle);
    private static native long nativeGetSymbolLayers(long handle);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetReferenceProperties(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultilayerSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreMultilayerSymbolFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultilayerSymbol createCoreMultilayerSymbolFromHandle(long handle) {
        CoreMultilayerSymbol result = null;
        if (handle != 0) {
            result = new CoreMultilayerSymbol();
            if (result.mHandle != 0) {
                CoreSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getSymbolLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSymbolLayers(getHandle()));
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreSymbolReferenceProperties getReferenceProperties() {
        return CoreSymbolReferenceProperties.createCoreSymbolReferencePropertiesFromHandle(nativeGetReferenceProperties(getHandle()));
    }

    public void setReferenceProperties(CoreSymbolReferenceProperties value) {
        nativeSetReferenceProperties(getHandle(), value != null ? value.getHandle() : 0L);
    }
}
