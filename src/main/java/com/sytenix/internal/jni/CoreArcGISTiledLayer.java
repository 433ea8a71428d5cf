/*
 * Adds tiled-layer behaviour on top of CoreImageTiledLayer. The native layer is built from an
 * item, a URI or a tile cache, or it comes from JSON, from clone or from an adopted handle.
 * fromJSON and clone both route through the factory, so a 0 handle yields null. Getters wrap
 * native handles for map service info, the tile cache and the tiled sublayers. Refresh interval
 * and API key are read and written through the inherited handle.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native ArcGIS tiled layer, reached through the handle of
 * CoreImageTiledLayer.
 */
public class CoreArcGISTiledLayer extends CoreImageTiledLayer implements CoreAPIKeyResource, CoreRefreshable {

    private static native byte[] nativeGetAPIKey(long handle);
    private static native void nativeSetAPIKey(long handle, String apiKey);
    private static native long nativeClone(long handle);
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithTileCache(long tileCache);
    private static native long nativeCreateWithURI(String uri);
    private static native long nativeFromJSON(String json);
    private static native long nativeGetMapServiceInfo(long handle);
    private static native long nativeGetRefreshInterval(long handle);
    private static native long nativeGetTileCache(long handle);
    private static native long nativeGetTiledSublayers(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeSetRefreshInterval(long handle, long refreshInterval);

    private CoreArcGISTiledLayer() {
    }

    public CoreArcGISTiledLayer(CoreItem item) {
        // A null item or tile cache is sent as handle 0, and the native result is stored in the
        // inherited mHandle.
        mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
    }

    public CoreArcGISTiledLayer(String uri) {
        mHandle = nativeCreateWithURI(uri);
    }

    public CoreArcGISTiledLayer(CoreTileCache tileCache) {
        mHandle = nativeCreateWithTileCache(tileCache != null ? tileCache.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISTiledLayer wrapper = new CoreArcGISTiledLayer();
        if (wrapper.mHandle != 0) {
            CoreImageTiledLayer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public static CoreArcGISTiledLayer fromJSON(String json) {
        // Parses the JSON natively; a 0 result handle gives null.
        return CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(nativeFromJSON(json));
    }

    public CoreArcGISMapServiceInfo getMapServiceInfo() {
        return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
    }

    public CoreTileCache getTileCache() {
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
    }

    public CoreArrayObservable getTiledSublayers() {
        // Sublayers are wrapped as a CoreArrayObservable rather than the CoreArray used by other
        // wrappers.
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetTiledSublayers(getHandle()));
    }

    public String getURI() {
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArcGISTiledLayer clone() {
        // The native copy's handle becomes a separate Java wrapper, or null if native code returns
        // 0.
        return CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(nativeClone(getHandle()));
    }

    public long getRefreshInterval() {
        // Part of CoreRefreshable; the interval is a plain long passed to and from native code
        // unchanged.
        return nativeGetRefreshInterval(getHandle());
    }

    public void setRefreshInterval(long refreshInterval) {
        nativeSetRefreshInterval(getHandle(), refreshInterval);
    }

    @Override
    public String getAPIKey() {
        byte[] bytes = nativeGetAPIKey(getHandle());
        // Decodes the key as UTF-8, with null bytes mapped to null, the same way getURI does.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public void setAPIKey(String apiKey) {
        nativeSetAPIKey(getHandle(), apiKey);
    }
}
