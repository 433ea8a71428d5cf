package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMinMaxStretchParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Set minimum and maximum values of the stretching range.
 *
 * @property minValues the minValues at which stretching should start
 * @property maxValues the maxValues at which stretching should end
 */
public class MinMaxStretchParameters internal constructor(internal val coreMinMaxStretchParameters: CoreMinMaxStretchParameters) :
  StretchParameters(coreMinMaxStretchParameters) {
  /**
   * Both iterables are turned into FLOAT64 core vectors; no check that the two have equal length
   * is made here.
   */
  public constructor(minValues: Iterable<Double>, maxValues: Iterable<Double>) : this(
    CoreMinMaxStretchParameters(
      minValues.createCoreVector(CoreElementType.FLOAT64),
      maxValues.createCoreVector(CoreElementType.FLOAT64),
    )
  )

  /**
   * Computed from the core object on every read; nothing is cached in this class.
   */
  public val minValues: List<Double>
    get() = coreMinMaxStretchParameters.minValues.convertToPublic()

  /**
   * Same as minValues: read through to the core object on each access.
   */
  public val maxValues: List<Double>
    get() = coreMinMaxStretchParameters.maxValues.convertToPublic()

  public object Factory : WrappingFactory<CoreMinMaxStretchParameters, MinMaxStretchParameters>(
    ::MinMaxStretchParameters
  )

}
