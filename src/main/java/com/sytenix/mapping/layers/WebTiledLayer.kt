package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWebTiledLayer

/**
 * The WebTiledLayer is a cached Layer for web tiled layer services. It is the base class
 * of OpenStreetMapLayer and CustomWebTiledLayer.
 */
public sealed class WebTiledLayer(
  internal val coreWebTiledLayer: CoreWebTiledLayer
) : ServiceImageTiledLayer(coreWebTiledLayer) {

  /**
   * Wraps through `WebTiledLayerFactory`, so the clone keeps the subtype picked from the core
   * object type. The `!!` throws for core types that factory maps to null.
   */
  public override fun clone(): WebTiledLayer {
    return Factory.convertToPublic(coreWebTiledLayer.clone() as CoreWebTiledLayer)!!
  }

  /**
   * The sub domains for this layer. This is used to populate "{subDomain}" within the URI
   * template when requesting tiles.
   */
  public val subDomains: List<String>
    get() = coreWebTiledLayer.subDomains.convertToPublic()

  /**
   * The tiled layer's URI template.
   */
  public val urlTemplate: String
    get() = coreWebTiledLayer.templateURI

  /**
   * Dispatches on the core layer type rather than wrapping as one fixed class.
   */
  internal object Factory : WebTiledLayerFactory()

  /**
   * `create` always builds a `CustomWebTiledLayer`. Omitted arguments fall back to no sub domains
   * and the `ImageTiledLayer` default tile info and full extent.
   */
  public companion object {

    /**
     * Creates a web tiled layer with the given [urlTemplate]. Other properties can optionally
     * be passed in.
     *
     * @param urlTemplate the tiled layer's URI template.
     * @param subDomains The sub domains for this layer. This is used to populate "{subDomain}"
     * within the URI template when requesting tiles.
     * @param tileInfo The TileInfo for this layer.
     * @param fullExtent The fullExtent of this layer.
     */
    public fun create(
      urlTemplate: String,
      subDomains: List<String> = emptyList(),
      tileInfo: TileInfo = ImageTiledLayer.defaultTileInfo,
      fullExtent: Envelope = ImageTiledLayer.defaultFullExtent
    ): WebTiledLayer = CustomWebTiledLayer(urlTemplate, subDomains, tileInfo, fullExtent)
  }
}
