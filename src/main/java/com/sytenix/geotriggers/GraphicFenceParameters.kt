/*
 * Wraps a core graphic fence parameters object so a fence can be defined by graphics plus a buffer
 * distance; every constructor builds the core object first, and the graphics list is read from it
 * lazily.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphicFenceParameters
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.Graphic

/**
 * A set of parameters that define a graphic-based fence for a geotrigger.
 */
public class GraphicFenceParameters(internal val coreGraphicFenceParameters: CoreGraphicFenceParameters) :
  FenceParameters(coreGraphicFenceParameters) {

  /**
   * Graphics are packed into a core array typed for graphic elements; the defaults give an empty
   * list and a zero buffer.
   */
  public constructor(
    graphics: Iterable<Graphic> = mutableListOf(),
    bufferDistance: Double = 0.0,
  ) : this(
    coreGraphicFenceParameters = CoreGraphicFenceParameters(
      graphics.createCoreArray(CoreElementType.GRAPHIC),
      bufferDistance,
    ),
  )

  /**
   * Creates the core object from the buffer distance alone, passing no graphics.
   */
  public constructor(bufferDistance: Double) : this(
    coreGraphicFenceParameters = CoreGraphicFenceParameters(bufferDistance),
  )

  /**
   * The graphics whose geometries define the fence.
   */
  public val graphics: List<Graphic>
    get() {
      // The core list is wrapped on first read and cached, so later reads return the same list
      // instance.
      return _graphics ?: coreGraphicFenceParameters
        .graphics
        .convertToPublic<Graphic>()
        .also { _graphics = it }
    }

  private var _graphics: MutableListImpl<Graphic>? = null

  public object Factory : WrappingFactory<CoreGraphicFenceParameters, GraphicFenceParameters>(
    ::GraphicFenceParameters,
  )
}
