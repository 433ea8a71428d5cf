package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MultilayerPolygonSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultilayerPolygonSymbol extends CoreMultilayerSymbol {

    private static native long nativeCreate(long symbolLayers, long referenceProperties);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultilayerPolygonSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreMultilayerPolygonSymbolFromHandle installs one.
    }

    public CoreMultilayerPolygonSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties referenceProperties) {
        this.mHandle = nativeCreate(symbolLayers != null ? symbolLayers.getHandle() : 0L, referenceProperties != null ? referenceProperties.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultilayerPolygonSymbol createCoreMultilayerPolygonSymbolFromHandle(long handle) {
        CoreMultilayerPolygonSymbol result = null;
        if (handle != 0) {
            result = new CoreMultilayerPolygonSymbol();
            if (result.mHandle != 0) {
                CoreMultilayerSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
