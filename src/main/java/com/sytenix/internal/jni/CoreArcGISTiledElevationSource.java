/*
 * Adds tiled-elevation-source behaviour on top of CoreElevationSource. The native object is built
 * from an item, a tile cache or a URI, or the factory adopts an existing handle. The getters pass
 * the inherited handle to native code and either wrap the returned item or tile cache handle or
 * decode the URI from UTF-8.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native ArcGIS tiled elevation source, reached through the handle of
 * CoreElevationSource.
 */
public class CoreArcGISTiledElevationSource extends CoreElevationSource {

    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithTileCache(long tileCache);
    private static native long nativeCreateWithURI(String uri);
    private static native long nativeGetItem(long handle);
    private static native long nativeGetTileCache(long handle);
    private static native byte[] nativeGetURI(long handle);

    private CoreArcGISTiledElevationSource() {
    }

    public CoreArcGISTiledElevationSource(CoreItem item) {
        // Each constructor stores the native result in the inherited mHandle; a null item or tile
        // cache is sent as 0.
        mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
    }

    public CoreArcGISTiledElevationSource(CoreTileCache tileCache) {
        mHandle = nativeCreateWithTileCache(tileCache != null ? tileCache.getHandle() : 0L);
    }

    public CoreArcGISTiledElevationSource(String uri) {
        mHandle = nativeCreateWithURI(uri);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISTiledElevationSource createCoreArcGISTiledElevationSourceFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISTiledElevationSource wrapper = new CoreArcGISTiledElevationSource();
        if (wrapper.mHandle != 0) {
            CoreElevationSource.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreItem getItem() {
        // Wraps the handle with CoreItem.createFromHandle, the generic factory, since this getter
        // does not fix the item's concrete type.
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));
    }

    public CoreTileCache getTileCache() {
        // CoreTileCache's factory wraps the returned handle.
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
    }

    public String getURI() {
        // Null bytes give null; other bytes decode as UTF-8.
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }
}
