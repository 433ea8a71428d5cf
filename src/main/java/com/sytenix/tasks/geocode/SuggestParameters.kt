package com.sytenix.tasks.geocode

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSuggestParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Suggestion parameters define optional parameters sent to a service when
 * performing a suggestions operation.
 */
public class SuggestParameters internal constructor(internal val coreSuggestParameters: CoreSuggestParameters) {
  /**
   * Constructs an empty SuggestParameters object.
   */
  public constructor(): this(CoreSuggestParameters())

  // created on first access
  private lateinit var _categories: MutableListImpl<String>

  /**
   * List of category names to search within.
   */
  public val categories: List<String>
    get() {
      if (::_categories.isInitialized) {
        return _categories
      }
      // Cached after the first read, so later reads return this same list object instead of a
      // fresh conversion.
      _categories = coreSuggestParameters.categories.convertToPublic()
      return _categories
    }

  /**
   * Gets or sets the country code.
   */
  public var countryCode: String
    get() = coreSuggestParameters.countryCode
    set(value) {
      coreSuggestParameters.countryCode = value
    }
  /**
   * Gets or sets the maximum number of features to be returned in the result.
   */
  public var maxResults: Int
    get() = coreSuggestParameters.maxResults
    set(value) {
      coreSuggestParameters.maxResults = value
    }
  // preferred search location
  private var _preferredSearchLocation: Point? = null

  /**
   * The point location which is used when calculating a suggestion.
   */
  public var preferredSearchLocation: Point?
    get() = _preferredSearchLocation ?: Point.Factory.convertToPublic(coreSuggestParameters.preferredSearchLocation).also {
      // A null conversion leaves the cache empty, so each read retries the conversion from the
      // core object.
      _preferredSearchLocation = it
    }
    set(value) {
      // The cache and the core point are set together. Setting null clears both.
      _preferredSearchLocation = value
      coreSuggestParameters.preferredSearchLocation = value?.corePoint
    }
  // search area
  private var _searchArea: Geometry? = null
  /**
   * A geometry representing the area in which to search for suggestions.
   */
  public var searchArea: Geometry?
    get() = _searchArea ?: Geometry.Factory.convertToPublic(coreSuggestParameters.searchArea).also {
      _searchArea = it
    }
    set(value) {
      // The cache and the core geometry are set together. Setting null clears both.
      _searchArea = value
      coreSuggestParameters.searchArea = value?.coreGeometry
    }

  /**
   * Wraps an existing core object through the internal constructor.
   */
  internal object Factory: WrappingFactory<CoreSuggestParameters, SuggestParameters>(::SuggestParameters)
}
