package com.sytenix.data

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreShapefileInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains general information about a shapefile feature table, like its summary, description,
 * tags, thumbnail, and credits. These properties are read-only.
 */
class ShapefileInfo internal constructor(internal val coreShapefileInfo: CoreShapefileInfo) {

  /**
   * Holds the drawable after a thumbnail has been found. A missing thumbnail is not remembered.
   */
  private var _thumbnail: BitmapDrawable? = null

  /**
   * The information about the copyright for using the shapefile.
   */
  val copyrightText: String
    get() = coreShapefileInfo.copyrightText

  /**
   * The credits for the shapefile.
   */
  val credits: String
    get() = coreShapefileInfo.credits

  /**
   * The detailed description of the shapefile.
   */
  val description: String
    get() = coreShapefileInfo.description

  /**
   * The summary of this shapefile.
   */
  val summary: String
    get() = coreShapefileInfo.summary

  /**
   * The list of tags for this shapefile.
   */
  val tags: List<String>
    get() = coreShapefileInfo.tags.convertToPublic()

  /**
   * The shapefile's thumbnail image.
   * `null` if there is none.
   */
  val thumbnail: BitmapDrawable?
    get() = _thumbnail.let {
      // A null result is stored as null, so a shapefile without a thumbnail queries the core on
      // every read.
      if (it == null) {
        (coreShapefileInfo.thumbnail?.bitmapDrawable).also { _thumbnail = it }
      } else {
        // Once a drawable exists it is returned as is, and the core thumbnail is not read again.
        it
      }
    }

  object Factory : WrappingFactory<CoreShapefileInfo, ShapefileInfo>(::ShapefileInfo)
}
