package com.sytenix.internal.jni;

/**
 * Java wrapper over one native vector marker symbol layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreVectorMarkerSymbolLayer extends CoreMarkerSymbolLayer {

    private CoreVectorMarkerSymbolLayer() {
    }

    public CoreVectorMarkerSymbolLayer(CoreVector vectorMarkerSymbolElements) {
        this.mHandle = nativeCreate(vectorMarkerSymbolElements != null ? vectorMarkerSymbolElements.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreVectorMarkerSymbolLayer createCoreVectorMarkerSymbolLayerFromHandle(long handle) {
        CoreVectorMarkerSymbolLayer result = null;
        if (handle != 0) {
            result = new CoreVectorMarkerSymbolLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreMarkerSymbolLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getVectorMarkerSymbolElements() {
        return CoreVector.createCoreVectorFromHandle(nativeGetVectorMarkerSymbolElements(getHandle()));
    }

    private static native long nativeCreate(long vectorMarkerSymbolElements);

    private static native long nativeGetVectorMarkerSymbolElements(long handle);
}
