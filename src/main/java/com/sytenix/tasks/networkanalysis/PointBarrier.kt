/*
 * Wraps a CorePointBarrier and exposes its id, name, type, curb approach, location status,
 * per-attribute added cost and point geometry. Most properties convert between public and core
 * types on every access through each type's Factory. Only geometry is cached after its first read,
 * and setting it updates both the cache and the core object. clone copies the core barrier and
 * wraps the copy.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CorePointBarrier
import com.sytenix.internal.wrapping.WrappingFactory

public class PointBarrier public constructor(internal val corePointBarrier: CorePointBarrier) {

  public constructor(point: Point) : this(CorePointBarrier(point.corePoint))

  /**
   * Null until geometry is first read or set.
   */
  private var _geometry: Point? = null

  /**
   * The !! throws if the factory returns null for the cloned core object.
   */
  public fun clone(): PointBarrier = Factory.convertToPublic(corePointBarrier.clone())!!

  /**
   * Added cost is keyed by cost attribute name and is read from the core object; nothing is stored
   * in this wrapper.
   */
  public fun getAddedCost(attributeName: String): Double =
    corePointBarrier.getAddedCost(attributeName)

  public var barrierId: Int
    get() = corePointBarrier.barrierId
    set(value) {
      corePointBarrier.barrierId = value
    }

  public var curbApproach: CurbApproach
    get() = CurbApproach.Factory.convertToPublic(corePointBarrier.curbApproach)

    set(value) {
      corePointBarrier.curbApproach = value.coreCurbApproach
    }

  public var geometry: Point?
    get() {
      var _geometry2 = _geometry
      if (_geometry2 == null) {
        _geometry2 = Point.Factory.convertToPublic(corePointBarrier.geometry)
        _geometry = _geometry2
      }
      return _geometry2
    }
    set(value) {
      _geometry = value
      corePointBarrier.geometry = value?.corePoint
    }

  /**
   * Read-only, so there is no setter; the status is converted from the core value on each read.
   */
  public val locationStatus: LocationStatus
    get() = LocationStatus.Factory.convertToPublic(corePointBarrier.locationStatus)

  public var name: String
    get() = corePointBarrier.name

    set(value) {
      corePointBarrier.name = value
    }

  public var type: BarrierType
    get() = BarrierType.Factory.convertToPublic(corePointBarrier.type)

    set(value) {
      corePointBarrier.type = value.coreBarrierType
    }

  /**
   * Writes go only to the core object, so getAddedCost with the same name reads this value back.
   */
  public fun setAddedCost(attributeName: String, value: Double) {
    corePointBarrier.setAddedCost(attributeName, value)
  }

  internal object Factory : WrappingFactory<CorePointBarrier, PointBarrier>(::PointBarrier)
}
