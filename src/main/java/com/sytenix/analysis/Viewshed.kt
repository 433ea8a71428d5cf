package com.sytenix.analysis

import com.sytenix.Color
import com.sytenix.internal.jni.CoreViewshed
import com.sytenix.internal.kotlinextensions.lte

/**
 * A viewshed represents a visibility analysis of the area
 * that is visible from the defined viewpoint. Generally there are two main ways to specify view point for the viewshed,
 * either with a geographic location or a GeoElement.
 */
public sealed class Viewshed(internal val coreViewshed: CoreViewshed) : Analysis(coreViewshed) {
  /**
   * Viewshed Factories for custom interface implementations
   */
  public object Factory : ViewshedFactory()

  /**
   * These colors read and write static CoreViewshed state, so one assignment applies to every
   * viewshed rather than a single instance.
   */
  public companion object {
    /**
     * The color used to fill the outline of the viewpoint's frustum.
     */
    public var frustumOutlineColor: Color
      get() = Color.Factory.convertToPublic(CoreViewshed.getFrustumOutlineColor())!!
      set(value) = CoreViewshed.setFrustumOutlineColor(value.coreColor)

    /**
     * The color used to fill the obstructed area.
     */
    public var obstructedColor: Color
      get() = Color.Factory.convertToPublic(CoreViewshed.getObstructedColor())!!
      set(value) = CoreViewshed.setObstructedColor(value.coreColor)

    /**
     * The color used to fill the visible area.
     */
    public var visibleColor: Color
      get() = Color.Factory.convertToPublic(CoreViewshed.getVisibleColor())!!
      set(value) = CoreViewshed.setVisibleColor(value.coreColor)
  }

  /**
   * Adjusts the shape of the viewshed horizontally in relation to the direction that it is facing. A value of 90 is normal.
   * Lower values will make the viewshed wider in relation to the direction the viewshed is facing.
   * Higher values will make the viewshed narrow in relation to the direction the viewshed is facing.
   *
   * -or-
   *
   * Sets the horizontal angle of viewshed.
   */
  public var horizontalAngle: Double
    get() = coreViewshed.horizontalAngle
    set(value) {
      coreViewshed.horizontalAngle = value
    }

  /**
   * Sets if the frustum outline is visible.
   */
  public var frustumOutlineVisible: Boolean
    get() = coreViewshed.frustumOutlineVisible
    set(value) {
      coreViewshed.frustumOutlineVisible = value
    }

  /**
   * Sets the maximum distance that the sensor can see along the line of sight. In Z (elevation) units.
   */
  public var maxDistance: Double?
    get() = coreViewshed.maxDistance.takeIf { !it.lte(0.0) && !it.isNaN() }
    set(value) {
      // Null, NaN and negative values are all stored as 0.0. For example, -3.0 becomes 0.0 and
      // 250.0 is kept. The getter maps 0.0 or less, or NaN, back to null, so assigning 0.0 reads
      // back as null.
      coreViewshed.maxDistance = value?.takeUnless { it.isNaN() || it < 0.0 } ?: 0.0
    }

  /**
   * Sets the minimum distance that the sensor can see along the line of sight. In Z (elevation) units.
   */
  public var minDistance: Double?
    get() = coreViewshed.minDistance.takeIf { !it.lte(0.0) && !it.isNaN() }
    set(value) {
      // Same clamping as maxDistance: null, NaN and negatives are stored as 0.0, and the getter
      // returns null for any stored value of 0.0 or less.
      coreViewshed.minDistance = value?.takeUnless { it.isNaN() || it < 0.0 } ?: 0.0
    }

  /**
   * Adjusts the shape of the viewshed vertically in relation to the direction that it is facing. A value of 90 is normal.
   * Lower values will make the viewshed flatter in relation to the direction the viewshed is facing.
   * Higher values will make the viewshed taller in relation to the direction the viewshed is facing.
   */
  public var verticalAngle: Double
    get() = coreViewshed.verticalAngle
    set(value) {
      coreViewshed.verticalAngle = value
    }
}
