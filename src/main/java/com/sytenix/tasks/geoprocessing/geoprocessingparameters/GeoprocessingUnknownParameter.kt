/*
 * Wraps a core parameter of unknown type in a public class that adds nothing to its
 * GeoprocessingParameter base and hands that base the same core object.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingUnknownParameter
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a parameter with an unknown type.
 */
public class GeoprocessingUnknownParameter internal constructor(
  internal val coreGeoprocessingUnknownParameter: CoreGeoprocessingUnknownParameter
) : GeoprocessingParameter(coreGeoprocessingUnknownParameter) {

  /**
   * Gives WrappingFactory the internal constructor as the function that builds this wrapper from a
   * core object.
   */
  internal object Factory :
    WrappingFactory<CoreGeoprocessingUnknownParameter, GeoprocessingUnknownParameter>(::GeoprocessingUnknownParameter)
}
