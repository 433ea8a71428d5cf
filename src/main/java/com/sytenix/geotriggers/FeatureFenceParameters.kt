package com.sytenix.geotriggers

import com.sytenix.data.FeatureTable
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreFeatureFenceParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents parameters of a fence based on a FeatureTable.
 */
public class FeatureFenceParameters internal constructor(
  internal val coreFeatureFenceParameters: CoreFeatureFenceParameters
) : FenceParameters(coreFeatureFenceParameters) {

  /**
   * Holds the caller's table from the public constructor; otherwise it is filled from the core
   * object on first read of featureTable.
   */
  private var _featureTable: FeatureTable? = null

  /**
   * Constructs a FeatureFenceParameters from the input feature table and an optional buffer.
   */
  public constructor(featureTable: FeatureTable, bufferDistance: Double = 0.0) : this(
    CoreFeatureFenceParameters(featureTable.coreFeatureTable, bufferDistance)
  ) {
    // Keeps the passed table so featureTable returns this same instance rather than a new wrapper.
    _featureTable = featureTable
  }

  /**
   * The Area of Interest used to constrain queries.
   */
  private var _areaOfInterest: Geometry? = null
  public var areaOfInterest: Geometry?
    get() {
      // Wraps and caches the core geometry on first read. If the conversion yields null, nothing
      // is cached and the next read converts again.
      return _areaOfInterest ?: Geometry.Factory.convertToPublic(coreFeatureFenceParameters.areaOfInterest).also {
        _areaOfInterest = it
      }
    }
    set(value) {
      // The cache and the core value are written together so reads and core evaluation agree. A
      // null value is passed to the core as null.
      _areaOfInterest = value
      coreFeatureFenceParameters.areaOfInterest = value?.coreGeometry
    }

  /**
   * The FeatureTable containing the Features you wish to query.
   */
  public val featureTable: FeatureTable
    get() = _featureTable ?: FeatureTable.Factory.convertToPublic(coreFeatureFenceParameters.featureTable)!!.also {
      _featureTable = it
    }

  /**
   * The where clause used to filter features from the featureTable.
   */
  public var whereClause: String
    get() = coreFeatureFenceParameters.whereClause
    set(value) {
      coreFeatureFenceParameters.whereClause = value
    }

  public object Factory : WrappingFactory<CoreFeatureFenceParameters, FeatureFenceParameters>(
    ::FeatureFenceParameters
  )
}
