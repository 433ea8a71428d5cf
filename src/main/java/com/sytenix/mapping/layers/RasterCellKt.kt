@file:JvmName("RasterCellKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Gets a CoreElement wrapping this RasterCell.
 */
public val RasterCell.coreElementForRasterCell: CoreElement
  get() = CoreElement.fromRasterCell(coreRasterCell)
