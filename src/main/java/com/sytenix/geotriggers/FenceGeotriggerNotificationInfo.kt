package com.sytenix.geotriggers

import com.sytenix.geometry.Geometry
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreFenceGeotriggerNotificationInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement

/**
 * A computed fence notification.
 *
 * @property fenceNotificationType The type of notification.
 * @property fenceId The unique ID for the fence.
 * @property fenceGeometry The geometry of the fence.
 * @property fenceGeoElement The GeoElement for the fence.
 */
public class FenceGeotriggerNotificationInfo internal constructor(
  internal val coreFenceGeotriggerNotificationInfo: CoreFenceGeotriggerNotificationInfo
) : GeotriggerNotificationInfo(coreFenceGeotriggerNotificationInfo) {
  /**
   * The type of notification that is indicated by this notification info object (i.e. entered or exited).
   */
  public val fenceNotificationType: FenceNotificationType
    get() {
      // Converted on every read and not cached. The result is a singleton, so repeated reads are
      // identical.
      return FenceNotificationType.Factory.convertToPublic(coreFenceGeotriggerNotificationInfo.fenceNotificationType)
    }

  /**
   * The source-specific ID of the fence entity being entered or exited.
   */
  public val fenceId: String
    get() {
      return coreFenceGeotriggerNotificationInfo.fenceId
    }

  /**
   * The geometry of the fence entity being entered or exited.
   */
  private var _fenceGeometry: Geometry? = null
  public val fenceGeometry: Geometry
    get() {
      // Wraps on first read and caches the result. The !! throws NullPointerException if the core
      // geometry converts to null.
      return _fenceGeometry ?: Geometry.Factory.convertToPublic(coreFenceGeotriggerNotificationInfo.fenceGeometry)!!.also {
        _fenceGeometry = it
      }
    }

  /*
   * The geoElement of the fence entity being entered or exited.
   */
  private var _fenceGeoElement: GeoElement? = null
  public val fenceGeoElement: GeoElement
    get() {
      // Cached after the first read, so later reads return the same GeoElement instance.
      return _fenceGeoElement ?:
      (coreFenceGeotriggerNotificationInfo.fenceGeoElement.convertToPublic<Any?>()!! as GeoElement).also {
        _fenceGeoElement = it
      }
    }

  internal object Factory :
    WrappingFactory<CoreFenceGeotriggerNotificationInfo, FenceGeotriggerNotificationInfo>(
      ::FenceGeotriggerNotificationInfo
    )
}
