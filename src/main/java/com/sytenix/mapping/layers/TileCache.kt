package com.sytenix.mapping.layers

import android.graphics.drawable.BitmapDrawable
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.CacheStorageFormat
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreTileCache
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * A supplier of tiles from a tile package (.tpk or .tpkx) file.
 */
public class TileCache internal constructor(
  internal val coreTileCache: CoreTileCache,
  addToCache: Boolean
) : Loadable {

  private val loadableDelegate = LoadableImplWithCore(coreTileCache)

  /**
   * The public constructor passes true, so this wrapper is registered for its core object and
   * later conversions of that core object return this instance.
   */
  init {
    if (addToCache) {
      Factory.cache(coreTileCache, this)
    }
  }

  /**
   * Creates a tile cache from the file at the given path.
   */
  public constructor(path: String) : this(CoreTileCache(path), true)

  /** True if antialiasing is enabled. */
  public val antialiasing: Boolean
    get() = coreTileCache.antialiasing

  /**
   * The tile cache's cache format specification. This determines which cache layout the
   * tile cache is saved as.
   */
  public val cacheStorageFormat: CacheStorageFormat
    get() = CacheStorageFormat.Factory.convertToPublic(coreTileCache.cacheStorageFormat)

  private var _fullExtent: Envelope? = null
  /**
   * The full extent of this tile cache.
   */
  public val fullExtent: Envelope?
    get() {
      // Only a non-null extent is kept. While the core reports none, each read asks the core
      // again, so a value that appears later is still picked up.
      if (_fullExtent == null) {
        // if _fullExtent is null, get it and cache it
        _fullExtent = Envelope.Factory.convertToPublic(coreTileCache.fullExtent)
      }
      return _fullExtent
    }

  override val loadStatus: StateFlow<LoadStatus>
    get() = loadableDelegate.loadStatus

  /**
   * The path to this tile cache.
   * @see [load]
   */
  public val path: String?
    get() = coreTileCache.path

  private var _tileInfo: TileInfo? = null
  /**
   * The tile information for this tile cache. The tile info metadata indicates the size and
   * dpi of the individual tiles in the cache and the grid organization of the cache
   * (the spatial reference, tile origin, scales and/or resolutions at each level).
   *
   * @see [load]
   */
  public val tileInfo: TileInfo?
    get() {
      // A null value is not cached, so reading this before the cache has tile info does not stop a
      // later read from getting it.
      if (_tileInfo == null) {
        // if _tileInfo is null, get it and cache it
        _tileInfo = TileInfo.Factory.convertToPublic(coreTileCache.tileInfo)
      }
      return _tileInfo
    }

  /**
   * The thumbnail for this tile cache. Returns `null` if the thumbnail is not found.
   */
  public val thumbnail: BitmapDrawable?
    get() {
      // A missing thumbnail is not remembered, so every read retries the core until one is found.
      if (_thumbnail == null) {
        _thumbnail = coreTileCache.thumbnail?.bitmapDrawable
      }
      return _thumbnail
    }

  private var _thumbnail: BitmapDrawable? = null

  public override suspend fun load(): Result<Unit> {
    return loadableDelegate.load()
  }

  public override suspend fun retryLoad(): Result<Unit> {
    return loadableDelegate.retryLoad()
  }

  public override fun cancelLoad() {
    loadableDelegate.cancelLoad()
  }

  /**
   * Creates a copy of this tile cache.
   */
  public fun clone(): TileCache {
    // The clone has its own core object, so it gets a new wrapper that is not equal to this one.
    // The assertion relies on a non-null core result always converting to a wrapper.
    return Factory.convertToPublic(coreTileCache.clone())!!
  }

  /**
   * Equality testing for kotlin's == operator.
   */
  public override operator fun equals(other: Any?): Boolean {
    // Equality follows the core object, so two wrappers around the same core cache compare equal.
    return (other is TileCache && coreTileCache == other.coreTileCache)
  }

  /**
   * Taken from the core hash to stay consistent with equals.
   */
  public override fun hashCode(): Int = coreTileCache.hash.toInt()

  /**
   * Gets the raw data for the specified tile key. If the tile data requested is not present
   * in the cache the function returns null.
   * @param tileKey the key of the tile to get data for
   * @return the raw tile data
   */
  public fun getTileData(tileKey: TileKey): ByteArray? {
    // Returns null when the tile is absent. Otherwise the core tile data is returned as a byte
    // array.
    return coreTileCache.getTileData(tileKey.coreTileKey)?.byteArray
  }

  public object Factory : WrapperCachingFactory<CoreTileCache, TileCache>(::TileCache)
}
