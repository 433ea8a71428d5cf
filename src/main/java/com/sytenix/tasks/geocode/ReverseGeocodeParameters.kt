package com.sytenix.tasks.geocode

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreReverseGeocodeParameters
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Geocode parameters define optional parameters sent to a service when
 * performing a reverse geocode operation.
 */
public class ReverseGeocodeParameters internal constructor(
  internal val coreReverseGeocodeParameters: CoreReverseGeocodeParameters
) {
  /**
   * Constructs an empty ReverseGeocodeParameters object.
   */
  public constructor(): this(CoreReverseGeocodeParameters())

  // created on first access
  private lateinit var _featureTypes: MutableListImpl<String>

  /**
   * A list of feature types.
   * This represents the type of the feature to be found by a reverse geocode
   * operation.
   */
  public val featureTypes: List<String>
    get() {
      if (::_featureTypes.isInitialized) {
        return _featureTypes
      }
      // Cached after the first read, so later reads return this same list object instead of
      // converting the core list again.
      _featureTypes = coreReverseGeocodeParameters.featureTypes.convertToPublic()
      return _featureTypes
    }

  /**
   * A boolean indicating whether the geocode service should return results appropriate for
   * storage in a geodatabase or file.
   */
  public var forStorage: Boolean
    get() = coreReverseGeocodeParameters.forStorage
    set(value) {
      coreReverseGeocodeParameters.forStorage = value
    }

  /**
   * The maximum distance from the candidate location that an address should be
   * found while performing the reverse geocode operation.
   * Null when the stored distance is not positive or is NaN.
   */
  public var maxDistance: Double?
    get() = if (coreReverseGeocodeParameters.maxDistance.lte(0.0) || coreReverseGeocodeParameters.maxDistance.isNaN())
      /**
       * Zero, negative and NaN all read back as null. For example, setting -5.0 stores 0.0, which
       * this getter then reports as null.
       */
      null
    else
      coreReverseGeocodeParameters.maxDistance
    set(value) {
      // null, NaN and negative values are stored as 0.0
      coreReverseGeocodeParameters.maxDistance = if (value == null || value.isNaN() || value < 0.0) 0.0 else value
    }

  /**
   * Gets or sets the maximum number of features to be returned in the result.
   */
  public var maxResults: Int
    get() = coreReverseGeocodeParameters.maxResults
    set(value) {
      coreReverseGeocodeParameters.maxResults = value
    }

  /**
   * Gets or sets the preferred language code to be used when creating place names in the output.
   */
  public var outputLanguageCode: String
    get() = coreReverseGeocodeParameters.outputLanguageCode
    set(value) {
      coreReverseGeocodeParameters.outputLanguageCode = value
    }

  // output spatial reference
  private var _outputSpatialReference: SpatialReference? = null

  /**
   * Gets or sets the output spatial reference.
   */
  public var outputSpatialReference: SpatialReference?
    get() = _outputSpatialReference ?: SpatialReference.Factory.convertToPublic(coreReverseGeocodeParameters.outputSpatialReference).also {
      // A null result leaves the cache empty, so the next read converts from the core object
      // again.
      _outputSpatialReference = it
    }
    set(value) {
      // The cache and the core value are set together so a later read never returns a stale
      // wrapper. Setting null clears both.
      _outputSpatialReference = value
      coreReverseGeocodeParameters.outputSpatialReference = value?.coreSpatialReference
    }

  // created on first access
  private lateinit var _resultAttributeNames: MutableListImpl<String>

  /**
   * A list of attribute names requested from the geocode service.
   */
  public val resultAttributeNames: List<String>
    get() {
      if (::_resultAttributeNames.isInitialized) {
        return _resultAttributeNames
      }
      // Cached after the first read, so later reads return this same list object.
      _resultAttributeNames = coreReverseGeocodeParameters.resultAttributeNames.convertToPublic()
      return _resultAttributeNames
    }

  /**
   * Wraps an existing core object through the internal constructor without creating new core
   * parameters.
   */
  internal object Factory: WrappingFactory<CoreReverseGeocodeParameters, ReverseGeocodeParameters>(::ReverseGeocodeParameters)
}
