/*
 * Wraps a core histogram-equalization stretch object as public stretch parameters, either built
 * fresh or adopted from an existing core object.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHistogramEqualizationStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Equalize the histogram. This stretch type automatically applies a histogram equalization to the
 * data.
 */
public class HistogramEqualizationStretchParameters internal constructor(internal val coreHistogramEqualizationStretchParameters: CoreHistogramEqualizationStretchParameters) :
  StretchParameters(coreHistogramEqualizationStretchParameters) {
  public constructor() : this(CoreHistogramEqualizationStretchParameters())

  /**
   * Wraps existing core objects through the internal constructor, so code holding only a core
   * instance can still obtain the public type.
   */
  public object Factory : WrappingFactory<CoreHistogramEqualizationStretchParameters, HistogramEqualizationStretchParameters>(
    ::HistogramEqualizationStretchParameters
  )
}
