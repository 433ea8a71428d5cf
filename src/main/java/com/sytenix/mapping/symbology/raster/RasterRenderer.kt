package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRenderer

/**
 * Provides the type that controls how a raster is rendered.
 *
 * There are several raster renderer types that can be used to control how a raster is rendered:
 * - [RgbRenderer]
 * - [StretchRenderer]
 * - [ColormapRenderer]
 * - [BlendRenderer]
 * - [HillshadeRenderer]
 *
 * Subclasses of this class can be used to define the various renderers.
 */
public sealed class RasterRenderer(internal val coreRasterRenderer: CoreRasterRenderer) {
  /**
   * Derived from the core object's type on every read; the factory uses that same core type to
   * pick the subclass.
   */
  internal val objectType: RasterRendererType
    get() = RasterRendererType.Factory.convertToPublic(coreRasterRenderer.objectType)

  /**
   * Shared factory that turns core renderers into the matching public subclass.
   */
  public object Factory : RasterRendererFactory()
}
