package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreTileInfo
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a pyramid tiling scheme.
 *
 * This pyramid tiling scheme consists of a series of levels of detail.
 */
public class TileInfo internal constructor(
  internal val coreTileInfo: CoreTileInfo
) {

  /**
   * Creates an instance of TileInfo.
   *
   * @param dpi the resolution of this tiling scheme
   * @param format the image format for the scheme's tiles
   * @param levelsOfDetail the valid levels of detail for the scheme
   * @param origin the top left point of the first level of detail
   * @param spatialReference the spatial reference of the tiling scheme
   * @param tileHeight the tile height in pixels
   * @param tileWidth the tile width in pixels
   */
  public constructor(
    dpi: Int,
    format: TileImageFormat,
    levelsOfDetail: Iterable<LevelOfDetail>,
    origin: Point,
    spatialReference: SpatialReference,
    tileHeight: Int,
    tileWidth: Int
  ) : this(
    coreTileInfo = CoreTileInfo(
      dpi,
      format.coreTileImageFormat,
      levelsOfDetail.createCoreArray(CoreElementType.LEVELOFDETAIL),
      origin.corePoint,
      spatialReference.coreSpatialReference,
      tileHeight,
      tileWidth,
    )
  ) {
    // Seeds the caches with the caller's own objects, so `origin` and `spatialReference` return
    // the instances passed in and never convert back from the core object.
    _origin = origin
    _spatialReference = spatialReference
  }

  /**
   * The image compression quality.
   */
  public val compressionQuality: Float
    get() = coreTileInfo.compressionQuality

  /**
   * The resolution of this tiling scheme.
   */
  public val dpi: Int
    get() = coreTileInfo.dpi

  /**
   * The image format for the scheme's tiles.
   */
  public val format: TileImageFormat
    get() = TileImageFormat.Factory.convertToPublic(coreTileInfo.format)

  /**
   * These are the valid levels of detail for the scheme.
   */
  public val levelsOfDetail: List<LevelOfDetail>
    get() = coreTileInfo.levelsOfDetail.convertToPublic()

  /**
   * Null until the first read of `origin`, or set by the public constructor. After that, every
   * read returns the same instance.
   */
  private var _origin: Point? = null

  /**
   * The top left point of the first level of detail.
   */
  public val origin: Point
    get() = _origin ?: Point.Factory.convertToPublic(coreTileInfo.origin)!!.also { _origin = it }


  /**
   * Cached the same way as `_origin`. It is filled lazily unless the public constructor set it.
   */
  private var _spatialReference: SpatialReference? = null

  /**
   * The spatial reference for this tiling scheme.
   */
  public val spatialReference: SpatialReference
    get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreTileInfo.spatialReference)!!.also {
      // The `!!` above makes a null core spatial reference throw here rather than be cached as
      // null.
      _spatialReference = it
    }

  /**
   * The tile height in pixels.
   */
  public val tileHeight: Int
    get() = coreTileInfo.tileHeight

  /**
   * The tile width in pixels.
   */
  public val tileWidth: Int
    get() = coreTileInfo.tileWidth

  internal object Factory : WrappingFactory<CoreTileInfo, TileInfo>(::TileInfo)
}
