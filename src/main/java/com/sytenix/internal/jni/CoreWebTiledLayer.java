package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native web tiled layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreWebTiledLayer extends CoreServiceImageTiledLayer {

    protected CoreWebTiledLayer() {
    }

    public CoreWebTiledLayer(String urlTemplate, CoreVector subDomains, CoreTileInfo tileInfo, CoreEnvelope fullExtent) {
        this.mHandle = nativeCreate(urlTemplate, subDomains != null ? subDomains.getHandle() : 0, tileInfo != null ? tileInfo.getHandle() : 0, fullExtent != null ? fullExtent.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreWebTiledLayer createCoreWebTiledLayerFromHandle(long handle) {
        CoreWebTiledLayer result = null;
        if (handle != 0) {
            result = new CoreWebTiledLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceImageTiledLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getSubDomains() {
        return CoreArray.createFromHandle(nativeGetSubDomains(getHandle()));
    }

    public String getTemplateURI() {
        byte[] bytes = nativeGetTemplateURI(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    private static native long nativeCreate(String urlTemplate, long subDomains, long tileInfo, long fullExtent);

    private static native long nativeGetSubDomains(long handle);

    private static native byte[] nativeGetTemplateURI(long handle);
}
