/*
 * Wraps a CorePolylineBarrier and exposes its id, name, type, per-attribute cost scale factor and
 * polyline geometry. Id, name, type and scale factors go through the core object on each access.
 * Geometry is cached after its first read, and a write replaces the cache and the core value
 * together. clone copies the core barrier and wraps the copy.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CorePolylineBarrier
import com.sytenix.internal.wrapping.WrappingFactory

public class PolylineBarrier public constructor(internal val corePolylineBarrier: CorePolylineBarrier) {

  public constructor(polyline: Polyline) : this(CorePolylineBarrier(polyline.corePolyline))

  /**
   * Null until geometry is first read or set.
   */
  private var _geometry: Polyline? = null

  /**
   * The !! throws if the factory returns null for the cloned core object.
   */
  public fun clone(): PolylineBarrier = Factory.convertToPublic(corePolylineBarrier.clone())!!

  public var barrierId: Int
    get() = corePolylineBarrier.barrierId
    set(value) {
      corePolylineBarrier.barrierId = value
    }

  public var geometry: Polyline?
    get() {
      var _geometry2 = _geometry
      if (_geometry2 == null) {
        _geometry2 = Polyline.Factory.convertToPublic(corePolylineBarrier.geometry)
        _geometry = _geometry2
      }
      return _geometry2
    }
    set(value) {
      _geometry = value
      corePolylineBarrier.geometry = value?.corePolyline
    }

  public var name: String
    get() = corePolylineBarrier.name

    set(value) {
      corePolylineBarrier.name = value
    }

  /**
   * The scale factor is kept per cost attribute name in the core barrier, not in this wrapper.
   */
  public fun getScaleFactorForCost(attributeName: String): Double =
    corePolylineBarrier.getScaleFactorForCost(attributeName)

  public var type: BarrierType
    get() = BarrierType.Factory.convertToPublic(corePolylineBarrier.type)

    set(value) {
      corePolylineBarrier.type = value.coreBarrierType
    }

  public fun setScaleFactorForCost(attributeName: String, value: Double) {
    corePolylineBarrier.setScaleFactorForCost(attributeName, value)
  }

  internal object Factory :
    WrappingFactory<CorePolylineBarrier, PolylineBarrier>(::PolylineBarrier)
}
