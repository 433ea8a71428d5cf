package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGraphicsOverlayFenceParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.GraphicsOverlay

/**
 * A set of parameters that define a fence for a geotrigger from the graphics of a graphics overlay.
 */
public class GraphicsOverlayFenceParameters(
  internal val coreGraphicsOverlayFenceParameters: CoreGraphicsOverlayFenceParameters,
) : FenceParameters(coreGraphicsOverlayFenceParameters) {

  public constructor(
    graphicsOverlay: GraphicsOverlay,
    bufferDistance: Double = 0.0,
  ) : this(
    coreGraphicsOverlayFenceParameters = CoreGraphicsOverlayFenceParameters(
      graphicsOverlay.coreGraphicsOverlay,
      bufferDistance,
    ),
  ) {
    // Seeding the cache makes the getter return the overlay passed in, not a new wrapper converted
    // back from the core object.
    _graphicsOverlay = graphicsOverlay
  }

  /**
   * The graphics overlay that defines the fence.
   */
  public val graphicsOverlay: GraphicsOverlay
    get() {
      // The !! throws NullPointerException if the conversion yields null. A non-null result is
      // cached.
      return _graphicsOverlay ?: GraphicsOverlay
        .Factory
        .convertToPublic(coreGraphicsOverlayFenceParameters.graphicsOverlay)!!
        .also { _graphicsOverlay = it }
    }

  private var _graphicsOverlay: GraphicsOverlay? = null

  public object Factory : WrappingFactory<CoreGraphicsOverlayFenceParameters, GraphicsOverlayFenceParameters>(
    ::GraphicsOverlayFenceParameters,
  )
}
