package com.sytenix.raster

import com.sytenix.arcgisservices.ArcGISImageServiceInfo
import com.sytenix.internal.jni.CoreImageServiceRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A raster from an image service. An image service provides access to raster data
 * through a web service. For information about stored rasters and functions from an
 * image service, see the image service [info][serviceInfo].
 */
public class ImageServiceRaster internal constructor(
    internal val coreImageServiceRaster: CoreImageServiceRaster
) : Raster(coreImageServiceRaster) {

    /**
     * The [url] of the image service raster.
     */
    public val url: String?
        get() = coreImageServiceRaster.url

    /**
     * The [MosaicRule] of the image service raster. null otherwise.
     */
    private var _mosaicRule: MosaicRule? = null
    /**
     * The getter wraps the core value once and caches it. The setter caches the given instance and
     * pushes its core object, so a later get returns that same instance. Setting null clears both,
     * and the next get re-reads the core object.
     */
    public var mosaicRule: MosaicRule?
        get() = this._mosaicRule
            ?: com.sytenix.raster.MosaicRule.Factory.convertToPublic(this.coreImageServiceRaster.mosaicRule).also { this._mosaicRule = it }
        set(value) {
            // cache the new value
            this._mosaicRule = value
            // update the native object with the updated value
            this.coreImageServiceRaster.mosaicRule = value?.coreMosaicRule
        }

    /**
     * The [RenderingRule] of the image service raster. null otherwise.
     */
    private var _renderingRule: RenderingRule? = null
    /**
     * This uses the same cache-and-write-through pattern as mosaicRule. The cached wrapper and the
     * core value must stay in step, so set both together.
     */
    public var renderingRule: RenderingRule?
        get() = this._renderingRule
            ?: RenderingRule.Factory.convertToPublic(this.coreImageServiceRaster.renderingRule).also { this._renderingRule = it }
        set(value) {
            // cache the new value
            this._renderingRule = value
            // update the native object with the updated value
            this.coreImageServiceRaster.renderingRule = value?.coreRenderingRule
        }

    /**
     * A description of the image service. The image service info provides access to information
     * about the image service.
     */
    private var _serviceInfo: ArcGISImageServiceInfo? = null
    /**
     * This is read-only. It is cached after the first non-null conversion, and a null result is
     * re-read on the next access.
     */
    public val serviceInfo: ArcGISImageServiceInfo? get() = this._serviceInfo
        ?: ArcGISImageServiceInfo.Factory.convertToPublic(this.coreImageServiceRaster.serviceInfo).also { this._serviceInfo = it }

    /**
     * Constructs with the URL of an image service.
     *
     * @param url The URL of the image service
     */
    public constructor(url: String) : this(CoreImageServiceRaster(url))

    /**
     * This wraps an existing core object. The public url constructor builds a new one instead.
     */
    public object Factory : WrappingFactory<CoreImageServiceRaster, ImageServiceRaster>({
        coreImageServiceRaster: CoreImageServiceRaster ->
        ImageServiceRaster(coreImageServiceRaster)
    })
}
