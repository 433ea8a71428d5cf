/*
 * Reads the element's core raster cell and returns the RasterCell factory's public conversion,
 * which may be null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.RasterCell

@get:JvmName("ToPublicRasterCell")
internal val CoreElement.ToPublicRasterCell: RasterCell?
  get() {
    val coreValue = getValueAsRasterCell()
    val publicValue: RasterCell? = RasterCell.Factory.convertToPublic(coreValue)
    return publicValue
  }
