/*
 * Wraps a core location geotrigger feed and exposes its filter expression and location data source
 * as public objects. Each getter returns a cached wrapper or converts the core value and caches
 * it. Each setter updates the cache and the core object together.
 */
package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreLocationGeotriggerFeed
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.LocationDataSource

/**
 * A geotrigger feed that takes its locations from a location data source.
 */
public class LocationGeotriggerFeed(internal val coreLocationGeotriggerFeed: CoreLocationGeotriggerFeed) :
  GeotriggerFeed(coreLocationGeotriggerFeed) {

  /**
   * A null source chooses the core constructor with no arguments.
   */
  public constructor(
    locationDataSource: LocationDataSource? = null,
  ) : this(
    coreLocationGeotriggerFeed = locationDataSource?.let {
      CoreLocationGeotriggerFeed(it.coreLocationDataSource)
    } ?: CoreLocationGeotriggerFeed(),
  ) {
    // Keeps the caller's source so the getter returns that same object.
    _locationDataSource = locationDataSource
  }

  /**
   * The optional Arcade expression used as a filter.
   */
  public var filter: ArcadeExpression?
    get() {
      // A null conversion result leaves the cache empty, so the conversion repeats on later reads.
      return _filter ?: ArcadeExpression
        .Factory
        .convertToPublic(coreLocationGeotriggerFeed.filter)
        .also { _filter = it }
    }
    set(value) {
      _filter = value
      // Null clears the filter on the core object too.
      coreLocationGeotriggerFeed.filter = value?.coreArcadeExpression
    }

  /** The backing field for [filter]. */
  private var _filter: ArcadeExpression? = null

  /**
   * The optional location data source.
   */
  public var locationDataSource: LocationDataSource?
    get() {
      return _locationDataSource ?: LocationDataSource
        .Factory
        .convertToPublic(coreLocationGeotriggerFeed.locationDataSource)
        .also { _locationDataSource = it }
    }
    set(value) {
      _locationDataSource = value
      coreLocationGeotriggerFeed.locationDataSource = value?.coreLocationDataSource
    }

  /** The backing field for [locationDataSource]. */
  private var _locationDataSource: LocationDataSource? = null

  public object Factory : WrappingFactory<CoreLocationGeotriggerFeed, LocationGeotriggerFeed>(
    ::LocationGeotriggerFeed,
  )
}
