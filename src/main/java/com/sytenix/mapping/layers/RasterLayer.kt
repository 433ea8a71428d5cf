package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.raster.RasterRenderer
import com.sytenix.raster.Raster

/**
 * Represents a raster layer.
 */
public class RasterLayer(
  internal val coreRasterLayer: CoreRasterLayer,
  addToCache: Boolean,
) : ImageAdjustmentLayer(coreRasterLayer), PopupSource by PopupSourceImpl(
  coreRasterLayer
), TimeAware by TimeAwareImpl(coreRasterLayer) {

  init {
    if (addToCache) {
      // Runs before the secondary constructor bodies, so the layer is registered before _item or
      // _raster is set.
      Factory.cache(coreRasterLayer, this)
    }
  }

  /**
   * Create a RasterLayer with the specified item.
   */
  public constructor(item: Item) : this(CoreRasterLayer(item.coreItem), true) {
    // cache and update the property
    _item = item
  }

  /**
   * Create a RasterLayer from the specified raster.
   */
  public constructor(raster: Raster) : this(CoreRasterLayer(raster.coreRaster), true) {
    // Keeps the caller's Raster instance so the raster getter returns it without converting the
    // core raster.
    this._raster = raster
  }

  /**
   * Throws if the factory returns null for the cloned core layer.
   */
  public override fun clone(): RasterLayer =
    Factory.convertToPublic(coreRasterLayer.clone() as CoreRasterLayer)!!

  // backing property for this public property
  private var _raster: Raster? = null

  /**
   * Gets the raster defining the raster layer.
   */
  public val raster: Raster?
    get() = this._raster ?: Raster.Factory.convertToPublic(
      coreRasterLayer.raster
    ).apply {
      // cache the value
      this@RasterLayer._raster = this
    }

  // backing property for this public property
  private var _renderer: RasterRenderer? = null

  /**
   * Gets or sets a raster renderer that changes how the raster is displayed.
   */
  public var renderer: RasterRenderer?
    get() = _renderer ?: RasterRenderer.Factory.convertToPublic(
      coreRasterLayer.renderer
    ).apply {
      // cache the value
      _renderer = this
    }
    set(value) {
      // cache and set both values
      _renderer = value
      // Passing null clears the renderer on the core layer as well as the cached wrapper.
      coreRasterLayer.renderer = value?.coreRasterRenderer
    }

  public object Factory : WrapperCachingFactory<CoreRasterLayer, RasterLayer>(
    ::RasterLayer
  )
}
