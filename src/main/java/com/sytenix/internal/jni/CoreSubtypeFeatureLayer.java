package com.sytenix.internal.jni;

/**
 * Java wrapper over one native subtype feature layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreSubtypeFeatureLayer extends CoreFeatureLayer {

    private CoreSubtypeFeatureLayer() {
    }

    public CoreSubtypeFeatureLayer(CoreArcGISFeatureTable arcGISFeatureTable) {
        this.mHandle = nativeCreateWithArcGISFeatureTable(arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0);
    }

    public CoreSubtypeFeatureLayer(CoreItem item, long layerId) {
        this.mHandle = nativeCreateWithItemLayerId(item != null ? item.getHandle() : 0, layerId);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSubtypeFeatureLayer createCoreSubtypeFeatureLayerFromHandle(long handle) {
        CoreSubtypeFeatureLayer result = null;
        if (handle != 0) {
            result = new CoreSubtypeFeatureLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreFeatureLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSubtypeSublayer getSublayerWithSubtypeCode(CoreElement code) {
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetSublayerWithSubtypeCode(getHandle(), code != null ? code.getHandle() : 0));
    }

    public CoreSubtypeSublayer getSublayerWithSubtypeName(String name) {
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetSublayerWithSubtypeName(getHandle(), name));
    }

    public CoreVector getSubtypeSublayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSubtypeSublayers(getHandle()));
    }

    private static native long nativeCreateWithArcGISFeatureTable(long arcGISFeatureTable);

    private static native long nativeCreateWithItemLayerId(long item, long layerId);

    private static native long nativeGetSublayerWithSubtypeCode(long handle, long code);

    private static native long nativeGetSublayerWithSubtypeName(long handle, String name);

    private static native long nativeGetSubtypeSublayers(long handle);
}
