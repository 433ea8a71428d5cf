package com.sytenix.mapping.layers

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/** The PointCloudLayer class is used to display point cloud data.
 */
public class PointCloudLayer(
  internal val corePointCloudLayer: CorePointCloudLayer,
  addToCache: Boolean,
) : Layer(corePointCloudLayer) {

  init {
    if (addToCache) {
      // Both public constructors pass true, and init runs first, so the layer is registered before
      // the item constructor assigns _item.
      Factory.cache(corePointCloudLayer, this)
    }
  }

  /**
   * Creates a PointCloudLayer from an item.
   */
  public constructor(item: Item) : this(
          CorePointCloudLayer(item.coreItem),
          true,
        ) {
    // cache and update the property
    _item = item
  }

  /**
   * Creates a PointCloudLayer from a URI to a Point cloud service.
   *
   * @param uri the URI of the service.
   */
  public constructor(uri: String) : this(CorePointCloudLayer(uri), true)

  public object Factory : WrapperCachingFactory<CorePointCloudLayer, PointCloudLayer>(::PointCloudLayer)

  /**
   * The clone is a new core object; the !! throws if the factory returns no wrapper for it.
   */
  public override fun clone(): PointCloudLayer =
    Factory.convertToPublic(corePointCloudLayer.clone() as CorePointCloudLayer)!!

  /**
   * Gets or sets the altitude offset of the point cloud layer.
   */
  public var altitudeOffset: Double
    get() =
      corePointCloudLayer.altitudeOffset
    set(value) {
      // Unlike altitudeUnit, nothing is cached here; every read comes straight from the core
      // layer.
      corePointCloudLayer.altitudeOffset = value
    }

  // backing property for the altitudeUnit property
  private var _altitudeUnit: LinearUnit? = null

  /**
   * Gets or sets the z-unit of the point cloud layer.
   */
  internal var altitudeUnit: LinearUnit
    get() = _altitudeUnit ?: LinearUnit.Factory.convertToPublic(corePointCloudLayer.altitudeUnit)!!.apply {
      // cache the value
      _altitudeUnit = this
    }
    set(value) {
      // cache the new value
      _altitudeUnit = value
      // set it in the native object
      corePointCloudLayer.altitudeUnit = value.coreLinearUnit

    }

  /**
   * Gets or sets the uri of the point cloud layer.
   */
  public var uri: String?
    get() =
      corePointCloudLayer.uri
    set(value) {
      corePointCloudLayer.uri = value
    }

}
