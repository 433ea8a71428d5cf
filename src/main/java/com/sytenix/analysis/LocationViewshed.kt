package com.sytenix.analysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationViewshed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.view.Camera

/**
 * Wraps a CoreLocationViewshed. The public constructors pass true for addToCache, so the new
 * wrapper is registered under its core object in Factory's cache.
 */
public class LocationViewshed internal constructor(
  internal val coreLocationViewshed: CoreLocationViewshed,
  addToCache: Boolean
) : Viewshed(coreLocationViewshed) {

  /**
   * Factory that wraps core location viewsheds and caches the wrappers.
   */
  internal object Factory : WrapperCachingFactory<CoreLocationViewshed, LocationViewshed>(::LocationViewshed)

  init {
    /**
     * This happens in init, so the wrapper is cached before any secondary constructor body runs,
     * including the one that sets _location.
     */
    if (addToCache) Factory.cache(coreLocationViewshed, this)
  }

  /**
   * Initializes a new [LocationViewshed].
   *
   * @param location the location of the viewshed analysis
   * @param heading the width direction of the cone of viewshed in degrees. True north is 0
   * degrees and east is 90 degrees
   * @param pitch the angle of the vector perpendicular to the center of the viewshed cone from straight down (0 degrees) to straight up (180 degrees)
   * @param horizontalAngle the horizontal angle of viewshed in degrees
   * @param verticalAngle the vertical angle of viewshed in degrees
   * @param minDistance the minimum (near) distance to include in analysis. If null, the viewshed's [minDistance] will be set to 0.0.
   * @param maxDistance the maximum (far) distance to include in analysis. If null, the viewshed's [maxDistance] will be set to 0.0.
   */
  public constructor(
    location: Point,
    heading: Double,
    pitch: Double,
    horizontalAngle: Double,
    verticalAngle: Double,
    minDistance: Double? = null,
    maxDistance: Double? = null
  ) : this(
    coreLocationViewshed = CoreLocationViewshed(
      location.corePoint,
      heading,
      pitch,
      horizontalAngle,
      verticalAngle,
      minDistance?.takeUnless { it.isNaN() || it < 0 } ?: 0.0,
      maxDistance?.takeUnless { it.isNaN() || it < 0 } ?: 0.0
    ),
    addToCache = true
  ) {
    // Keeps the caller's Point, so the location getter can return it without converting the core
    // point. Distances above are clamped first: null, NaN or negative becomes 0.0, so -5.0 is
    // stored as 0.0 and 120.0 is kept.
    _location = location
  }

  /**
   * Initializes a new [LocationViewshed].
   *
   * @param camera the camera to be used for the viewshed
   * @param minDistance the minimum (near) distance to include in analysis. If null, the viewshed's [minDistance] will be set to 0.0.
   * @param maxDistance the maximum (far) distance to include in analysis. If null, the viewshed's [maxDistance] will be set to 0.0.
   */
  public constructor(camera: Camera, minDistance: Double? = null, maxDistance: Double? = null) : this(
    coreLocationViewshed = CoreLocationViewshed(
      camera.coreCamera,
      minDistance?.takeUnless { it.isNaN() || it < 0 } ?: 0.0,
      maxDistance?.takeUnless { it.isNaN() || it < 0 } ?: 0.0
    ),
    addToCache = true
  )

  // the location of the viewshed analysis
  private var _location: Point? = null

  /**
   * The heading (angle from true north) of the viewshed in degrees.
   */
  public var heading: Double
    get() = coreLocationViewshed.heading
    set(value) {
      coreLocationViewshed.heading = value
    }

  /**
   * The geographic location of the viewshed which camera is based on.
   */
  public var location: Point
    get() {
      // With no cached point, converts the core location once and stores it. The !! requires the
      // core location to be non-null.
      return _location
        ?: Point.Factory.convertToPublic(coreLocationViewshed.location)!!
          .also { _location = it }
    }
    set(value) {
      // Sets the cached point and the core location together, so later reads return this same
      // Point.
      _location = value
      coreLocationViewshed.location = value.corePoint
    }

  /**
   * The pitch of the viewshed in degrees.
   */
  public var pitch: Double
    get() = coreLocationViewshed.pitch
    set(value) {
      coreLocationViewshed.pitch = value
    }

  /**
   * Sets the position of the [LocationViewshed] to the position represented by the
   * argument's [Camera].
   *
   * @param camera The camera position to use with the [LocationViewshed].
   */
  public fun updateFromCamera(camera: Camera) {
    coreLocationViewshed.updateFromCamera(camera.coreCamera)
  }
}
