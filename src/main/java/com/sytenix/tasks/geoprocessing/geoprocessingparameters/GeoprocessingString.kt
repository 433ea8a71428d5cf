package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingString
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a geoprocessing string parameter.
 */
public class GeoprocessingString internal constructor(
  internal val coreGeoprocessingString: CoreGeoprocessingString
) : GeoprocessingParameter(coreGeoprocessingString) {

  /**
   * The contents of the string.
   */
  public var value: String
    get() = coreGeoprocessingString.value
    set(value) {
      // The wrapper keeps no copy of the value, so the getter always reads back whatever the core
      // object now holds.
      coreGeoprocessingString.value = value
    }

  /**
   * Creates an empty string parameter.
   */
  public constructor() : this(CoreGeoprocessingString())

  /**
   * Creates a string geoprocessing parameter with the specified string value.
   *
   * @param value the value of the geoprocessing string to use as the parameter value
   */
  public constructor(value: String) : this(CoreGeoprocessingString(value))

  /**
   * Turns an existing core string into a wrapper through the internal constructor.
   */
  internal object Factory :
    WrappingFactory<CoreGeoprocessingString, GeoprocessingString>(::GeoprocessingString)
}
