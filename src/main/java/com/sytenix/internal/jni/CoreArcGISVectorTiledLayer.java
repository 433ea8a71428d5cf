/*
 * Java wrapper for a native vector tiled layer that stores its handle in the mHandle inherited
 * from CoreLayer. Its public constructors create a new native layer from a portal item, a URI
 * string, a vector tile cache, or a vector tile cache with an item resource cache, and they pass
 * handle 0 for any null argument. Getters forward the handle to static native functions, decode
 * byte arrays as UTF-8 and wrap returned handles with each type's factory. The private constructor
 * and createCoreArcGISVectorTiledLayerFromHandle wrap an existing native handle instead.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreArcGISVectorTiledLayer extends CoreLayer implements CoreAPIKeyResource, CoreRemoteResource
{
  private native static long nativeCreateWithItem(long portalItem);

  public CoreArcGISVectorTiledLayer (CoreItem portalItem)
  {
    // A null item is sent as handle 0, and whatever handle native code returns is stored
    // unchecked.
    this.mHandle = CoreArcGISVectorTiledLayer.nativeCreateWithItem(((portalItem != null) ? portalItem.getHandle() : 0));
  }

  private native static long nativeCreateWithURI(String vectorTileServiceUri);

  public CoreArcGISVectorTiledLayer (String vectorTileServiceUri)
  {
    // The URI String goes to native code as it is, without byte conversion.
    this.mHandle = CoreArcGISVectorTiledLayer.nativeCreateWithURI(vectorTileServiceUri);
  }

  private native static long nativeCreateWithVectorTileCache(long vectorTileCache);

  public CoreArcGISVectorTiledLayer (CoreVectorTileCache vectorTileCache)
  {
    this.mHandle = CoreArcGISVectorTiledLayer.nativeCreateWithVectorTileCache(((vectorTileCache != null) ? vectorTileCache.getHandle() : 0));
  }

  private native static long nativeCreateWithVectorTileCacheAndItemResourceCache(long vectorTileCache, long itemResourceCache);

  public CoreArcGISVectorTiledLayer (CoreVectorTileCache vectorTileCache, CoreItemResourceCache itemResourceCache)
  {
    // Each cache is converted on its own, so either one may be null and is then sent as 0.
    this.mHandle = CoreArcGISVectorTiledLayer.nativeCreateWithVectorTileCacheAndItemResourceCache(((vectorTileCache != null) ? vectorTileCache.getHandle() : 0), ((itemResourceCache != null) ? itemResourceCache.getHandle() : 0));
  }

  private native static byte[] nativeGetAPIKey(long handle);

  @Override
  public String getAPIKey ()
  {
    // The key arrives as UTF-8 bytes and a null array gives null; setAPIKey, in contrast, passes
    // the Java String directly.
    byte[] bytes = CoreArcGISVectorTiledLayer.nativeGetAPIKey(this.getHandle());
    return (bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null);
  }

  private native static long nativeGetItemResourceCache(long handle);

  public CoreItemResourceCache getItemResourceCache ()
  {
    return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(CoreArcGISVectorTiledLayer.nativeGetItemResourceCache(this.getHandle()));
  }

  private native static long nativeGetSourceInfo(long handle);

  public CoreVectorTileSourceInfo getSourceInfo ()
  {
    return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(CoreArcGISVectorTiledLayer.nativeGetSourceInfo(this.getHandle()));
  }

  private native static long nativeGetStyle(long handle);

  public CoreVectorTileStyle getStyle ()
  {
    return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(CoreArcGISVectorTiledLayer.nativeGetStyle(this.getHandle()));
  }

  private native static byte[] nativeGetURI(long handle);

  public String getURI ()
  {
    byte[] bytes = CoreArcGISVectorTiledLayer.nativeGetURI(this.getHandle());
    return (bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null);
  }

  private native static long nativeGetVectorTileCache(long handle);

  public CoreVectorTileCache getVectorTileCache ()
  {
    return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(CoreArcGISVectorTiledLayer.nativeGetVectorTileCache(this.getHandle()));
  }

  private native static void nativeSetAPIKey(long handle, String APIKey);

  @Override
  public void setAPIKey (String APIKey)
  {
    CoreArcGISVectorTiledLayer.nativeSetAPIKey(this.getHandle(), APIKey);
  }

  /**
   * Creates no native object; it only serves createCoreArcGISVectorTiledLayerFromHandle, which
   * then sets the handle.
   */
  private CoreArcGISVectorTiledLayer ()
  {
    /* do nothing */
  }

  /**
   * Wraps an existing handle without checking its native type, and returns null for zero; the
   * wrapper then owns that handle.
   */
  public static CoreArcGISVectorTiledLayer createCoreArcGISVectorTiledLayerFromHandle (long handle)
  {
    CoreArcGISVectorTiledLayer swigReturnValue = null;
    if(handle != 0) {
      swigReturnValue = new CoreArcGISVectorTiledLayer();
      long oldHandle = swigReturnValue.mHandle;

      if(oldHandle != 0) {
        // Any handle already set by the CoreLayer constructor is destroyed before being replaced,
        // so it does not leak.
        CoreLayer.nativeDestroy(oldHandle);
      }
      swigReturnValue.mHandle = handle;
    }
    return swigReturnValue;
  }
}
