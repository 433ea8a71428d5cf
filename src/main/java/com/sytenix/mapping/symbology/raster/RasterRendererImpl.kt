package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRenderer

/**
 * An implementation of a renderer that provides the type that controls how a raster is rendered.
 * This implementation detail is only used internally and never directly exposed to the developer
 * via the public API.
 */
internal class RasterRendererImpl(coreRasterRenderer: CoreRasterRenderer) :
  RasterRenderer(coreRasterRenderer)
