package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMSLayerInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Detailed information about the WMS layer such as name, title, description, etc.
 * See the section about Layer Structure in the OGC WMS Part 2 specification for the mandatory and
 * optional layer metadata elements.
 *
 * @property description A human-readable description of the layer.
 * @property extent Extent of the layer in the coordinate system declared in spatialReferences.
 * @property fixedImageHeight The fixed image height for a fixed-dimension layer.
 * @property fixedImageWidth The fixed image width for a fixed-dimension layer.
 * @property keywords A list of keywords describing the layer, i.e."forest".
 * @property name An identifier for the individual layer, i.e. "park", "road".
 * @property opaque Specifies whether or not the underlying image is entirely opaque.
 * @property queryable Specifies whether or not the layer can be queried.
 * @property spatialReferences A list of spatial reference definitions supported for the layer.
 * @property styles A description of the named styles for this layer.
 * @property sublayerInfos A list of sublayer infos, if the layer is a group layer.
 * @property title A human-readable name for the individual layer, i.e. "2005 Forest Cover".
 */
public class WmsLayerInfo internal constructor(
    internal val coreWmsLayerInfo: CoreWMSLayerInfo,
    addToCache: Boolean
) {

    /**
     * Holds null both before the first read and when conversion produced null.
     */
    private var _extent: Envelope? = null

    public val description: String
        get() {
            return coreWmsLayerInfo.description
        }

    public val extent: Envelope?
        get() {
            // The field is read once into a local so the check and the return use the same value.
            var envelope = _extent
            if (envelope == null) {
                // If this conversion yields null, nothing is stored and the next read converts
                // again.
                envelope = Envelope.Factory.convertToPublic(coreWmsLayerInfo.extent)
                _extent = envelope
            }
            return envelope
        }

    public val fixedImageHeight: Int
        get() {
            return coreWmsLayerInfo.fixedImageHeight
        }

    public val fixedImageWidth: Int
        get() {
            return coreWmsLayerInfo.fixedImageWidth
        }

    public val keywords: List<String>
        get() {
            // The list getters in this class convert from the core object on every read and keep
            // no copy, unlike extent.
            return coreWmsLayerInfo.keywords.convertToPublic()
        }

    public val name: String
        get() {
            return coreWmsLayerInfo.name
        }

    public val opaque: Boolean
        get() {
            return coreWmsLayerInfo.opaque
        }

    public val queryable: Boolean
        get() {
            return coreWmsLayerInfo.queryable
        }

    public val spatialReferences: List<SpatialReference>
        get() {
            return coreWmsLayerInfo.spatialReferences.convertToPublic()
        }

    public val styles: List<String>
        get() {
            return coreWmsLayerInfo.styles.convertToPublic()
        }

    public val sublayerInfos: List<WmsLayerInfo>
        get() {
            return coreWmsLayerInfo.sublayerInfos.convertToPublic()
        }

    public val title: String
        get() {
            return coreWmsLayerInfo.title
        }

    internal object Factory :
        WrapperCachingFactory<CoreWMSLayerInfo, WmsLayerInfo>(::WmsLayerInfo)

    /**
     * This runs after _extent is initialized. The flag decides whether this wrapper is registered
     * in Factory against its core info.
     */
    init {
        if (addToCache) {
            Factory.cache(coreWmsLayerInfo, this)
        }
    }
}

/**
 * Wraps the core info as a generic CoreElement for core calls that take elements.
 */
internal fun WmsLayerInfo.getCoreElementForWmsLayerInfo(): CoreElement = CoreElement.fromWMSLayerInfo(coreWmsLayerInfo)
