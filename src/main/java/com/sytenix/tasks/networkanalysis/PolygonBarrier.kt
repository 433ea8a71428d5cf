/*
 * Wraps a CorePolygonBarrier and exposes its id, name, type, per-attribute cost scale factor and
 * polygon geometry. Id, name, type and scale factors are read and written through the core object
 * on each access. Geometry is cached after its first read, and a write updates both the cache and
 * the core barrier. clone copies the core barrier and wraps the copy.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polygon
import com.sytenix.internal.jni.CorePolygonBarrier
import com.sytenix.internal.wrapping.WrappingFactory

public class PolygonBarrier public constructor(internal val corePolygonBarrier: CorePolygonBarrier) {

  public constructor(polygon: Polygon) : this(CorePolygonBarrier(polygon.corePolygon))

  /**
   * Null until geometry is first read or set; a null write clears it.
   */
  private var _geometry: Polygon? = null

  /**
   * The !! throws if the factory yields null for the cloned core object.
   */
  public fun clone(): PolygonBarrier = Factory.convertToPublic(corePolygonBarrier.clone())!!

  public var barrierId: Int
    get() = corePolygonBarrier.barrierId
    set(value) {
      corePolygonBarrier.barrierId = value
    }

  public var geometry: Polygon?
    get() {
      var _geometry2 = _geometry
      if (_geometry2 == null) {
        _geometry2 = Polygon.Factory.convertToPublic(corePolygonBarrier.geometry)
        _geometry = _geometry2
      }
      return _geometry2
    }
    set(value) {
      _geometry = value
      corePolygonBarrier.geometry = value?.corePolygon
    }

  public var name: String
    get() = corePolygonBarrier.name

    set(value) {
      corePolygonBarrier.name = value
    }

  /**
   * The scale factor is stored per cost attribute name on the core barrier and is set through
   * setScaleFactorForCost.
   */
  public fun getScaleFactorForCost(attributeName: String): Double =
    corePolygonBarrier.getScaleFactorForCost(attributeName)

  public var type: BarrierType
    get() = BarrierType.Factory.convertToPublic(corePolygonBarrier.type)

    set(value) {
      corePolygonBarrier.type = value.coreBarrierType
    }

  public fun setScaleFactorForCost(attributeName: String, value: Double) {
    corePolygonBarrier.setScaleFactorForCost(attributeName, value)
  }

  internal object Factory :
    WrappingFactory<CorePolygonBarrier, PolygonBarrier>(::PolygonBarrier)
}
