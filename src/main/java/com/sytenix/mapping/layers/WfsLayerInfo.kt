package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWFSLayerInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Summary information about a Wfs layer.
 */
public class WfsLayerInfo internal constructor(
  internal val coreWfsLayerInfo: CoreWFSLayerInfo,
  addToCache: Boolean
) {

  init {
    if (addToCache) Factory.cache(coreWfsLayerInfo, this)
  }

  /**
   * The description of this WfsLayerInfo object.
   */
  public val description: String
    get() = coreWfsLayerInfo.description

  /**
   * A null extent is never cached, because `?:` treats it as missing. Every read of `extent`
   * retries the conversion until one is non-null.
   */
  private var _extent: Envelope? = null

  /**
   * The extent of the WFS featureType.
   */
  public val extent: Envelope?
    get() = _extent ?: Envelope.Factory.convertToPublic(coreWfsLayerInfo.extent).also {
      _extent = it
    }

  /**
   * A List of keywords associated with the WFS featureType.
   */
  public val keywords: List<String>
    get() = coreWfsLayerInfo.keywords.convertToPublic()

  /**
   * The name of the WFS featureType.
   */
  public val name: String
    get() = coreWfsLayerInfo.name

  /**
   * A List of SpatialReference objects which describe the spatial reference(s) this layer is enabled for.
   */
  public val spatialReferences: List<SpatialReference>
    get() = coreWfsLayerInfo.spatialReferences.convertToPublic()

  /**
   * The title of the WFS featureType.
   */
  public val title: String
    get() = coreWfsLayerInfo.title

  internal object Factory : WrapperCachingFactory<CoreWFSLayerInfo, WfsLayerInfo>(::WfsLayerInfo)

}

/**
 * Exposes this info as a `CoreElement` for places that take the generic core element type.
 */
internal val WfsLayerInfo.coreElementForWfsLayerInfo: CoreElement
  get() = CoreElement.fromWFSLayerInfo(coreWfsLayerInfo)
