package com.sytenix.data

import com.sytenix.internal.jni.CoreShapefileFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An implementation of [FeatureTable] that provides support for the legacy Shapefile format.
 */

class ShapefileFeatureTable internal constructor(
  internal val coreShapefileFeatureTable: CoreShapefileFeatureTable, addToCache: Boolean
) : FeatureTable(coreShapefileFeatureTable, false) {

  /**
   * Holds the info wrapper after the first read, so later reads return the same instance.
   */
  private var _info: ShapefileInfo? = null

  /**
   * Creates a shapefile feature table stored at the specified path.
   *
   * @param shapefilePath The path to the shapefile.
   */
  constructor(shapefilePath: String) : this(
      CoreShapefileFeatureTable(shapefilePath), true
  )

  init {
    if (addToCache) {
      // Only the path constructor passes true. The table then registers itself, so later lookups
      // of the same core table can return this wrapper. Callers of the internal constructor decide
      // for themselves.
      ShapefileFeatureTable.Factory.cache(coreShapefileFeatureTable, this)
    }
  }

  /**
   * Explicitly releases resources owned by this object.
   */
  fun close() {
    coreShapefileFeatureTable.close()
  }

  /**
   * Returns information about this shapefile.
   */
  val info: ShapefileInfo
    get() = _info.let {
      if (it == null) {
        // On first access the core info is wrapped and stored. Every later read returns that
        // object.
        ShapefileInfo.Factory.convertToPublic(coreShapefileFeatureTable.info)!!.also { _info = it }
      } else it
    }

  /**
   * The path to the shapefile.
   */
  val path: String
    get() = coreShapefileFeatureTable.path

  /**
   * If `true`, a spatial index is used for the shapefile.
   */
  val spatialIndexEnabled: Boolean
    get() = coreShapefileFeatureTable.spatialIndexEnabled

  object Factory:
    WrapperCachingFactory<CoreShapefileFeatureTable, ShapefileFeatureTable>(::ShapefileFeatureTable)
}
