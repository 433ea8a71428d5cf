package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native feature collection layer object reached through mHandle.
 * Disposal is inherited from CoreLayer.
 */
public class CoreFeatureCollectionLayer extends CoreLayer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithFeatureCollection(long featureCollection);
    private static native long nativeGetFeatureCollection(long handle);
    private static native long nativeGetLayers(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureCollectionLayer() {
        super();
    }

    public CoreFeatureCollectionLayer(CoreFeatureCollection featureCollection) {
        mHandle = nativeCreateWithFeatureCollection(featureCollection != null ? featureCollection.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureCollectionLayer createCoreFeatureCollectionLayerFromHandle(long handle) {
        CoreFeatureCollectionLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreFeatureCollectionLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreFeatureCollection getFeatureCollection() {
        return CoreFeatureCollection.createCoreFeatureCollectionFromHandle(nativeGetFeatureCollection(getHandle()));
    }

    public CoreVector getLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayers(getHandle()));
    }
}
