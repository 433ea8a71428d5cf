/*
 * Wraps a native raster cell as a GeoElement by delegating to an implementation built on the same
 * native object; the factory is given this constructor to build wrappers.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreRasterCell
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * [GeoElement] representing a raster cell.
 */
public class RasterCell(
  internal val coreRasterCell: CoreRasterCell
) : GeoElement by GeoElementImpl(coreRasterCell){

  public object Factory : WrappingFactory<CoreRasterCell, RasterCell>(::RasterCell)
}
