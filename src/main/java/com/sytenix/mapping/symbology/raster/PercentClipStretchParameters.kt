package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePercentClipStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Set minimum and maximum percentage values of clipping.
 *
 * @property min the minimum percent clip to stretch from
 * @property max the maximum percent clip to stretch to
 */
public class PercentClipStretchParameters internal constructor(internal val corePercentClipStretchParameters: CorePercentClipStretchParameters) :
  StretchParameters(corePercentClipStretchParameters) {
  /**
   * min and max go to the core object unchanged; this constructor checks neither range nor order.
   */
  public constructor(min: Double, max: Double) : this(
    CorePercentClipStretchParameters(
      min,
      max,
    )
  )

  /**
   * Read from the core object on each access, never stored here.
   */
  public val min: Double
    get() = corePercentClipStretchParameters.min

  public val max: Double
    get() = corePercentClipStretchParameters.max

  public object Factory : WrappingFactory<CorePercentClipStretchParameters, PercentClipStretchParameters>(
    ::PercentClipStretchParameters
  )

}
