package com.sytenix.arcgisservices

import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISImageServiceInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides metadata for an ArcGIS image service.
 */
public class ArcGISImageServiceInfo internal constructor(internal val coreArcGISImageServiceInfo: CoreArcGISImageServiceInfo) {

    // Public wrappers are created on first access and kept; they are retried while null.
    private var _fullExtent: Envelope? = null
    private var _spatialReference: SpatialReference? = null
    private var _timeInfo: LayerTimeInfo? = null

    /**
     * Text attribution to be displayed usually in a map or scene view when showing the layer
     * in the map or scene.
     */
    public val attribution: String
        get() = coreArcGISImageServiceInfo.attribution

    /**
     * The current version of the ArcGIS server (for example, "10.1.0").
     */
    public val currentVersion: String
        get() = coreArcGISImageServiceInfo.currentVersion

    /**
     * Returns information about the service fields.
     */
    public val fields: List<Field>
        get() = coreArcGISImageServiceInfo.fields.convertToPublic()

    /**
     * The full extent as defined by the layer/table, usually an envelope. If the layer does
     * not have an extent defined, then the extent will be null.
     */
    public val fullExtent: Envelope?
        get() {
            // Once stored, this same Envelope is returned on every read without asking the core
            // again.
            if (_fullExtent == null) {
                _fullExtent = Envelope.Factory.convertToPublic(coreArcGISImageServiceInfo.fullExtent)
            }
            return _fullExtent
        }

    /**
     * Maximum scale for an image service layer to be visible, or null if it is not positive.
     */
    public val maxScale: Double?
        get() = if (!coreArcGISImageServiceInfo.maxScale.lte(0.0) && !coreArcGISImageServiceInfo.maxScale.isNaN())
            /**
             * Non-positive and NaN scales both become null, with NaN caught by its own check. For
             * example, 0.0, -1.0 or NaN give null, while 25000.0 is returned unchanged.
             */
            coreArcGISImageServiceInfo.maxScale else null

    /**
     * Minimum scale for an image service layer to be visible, or null if it is not positive.
     */
    public val minScale: Double?
        get() = if (!coreArcGISImageServiceInfo.minScale.lte(0.0) && !coreArcGISImageServiceInfo.minScale.isNaN())
            /**
             * minScale uses the same filter as maxScale. The two are filtered independently, so
             * either can be null while the other has a value.
             */
            coreArcGISImageServiceInfo.minScale else null

    /**
     * The name of the layer as published by the service.
     */
    public val name: String
        get() = coreArcGISImageServiceInfo.name

    /**
     * Information about pixel depth for the raster dataset published by the image service.
     */
    public val pixelType: PixelType
        get() = PixelType.Factory.convertToPublic(coreArcGISImageServiceInfo.pixelType)

    /**
     * Rendering rules are used to dynamically process imagery published by the image service.
     */
    public val renderingRuleInfos: List<RenderingRuleInfo>
        get() = coreArcGISImageServiceInfo.renderingRuleInfos.convertToPublic()

    /**
     * The spatial reference of the layer/table, usually a coordinate system. Can be null.
     */
    public val spatialReference: SpatialReference?
        get() {
            if (_spatialReference == null) {
                _spatialReference = SpatialReference.Factory.convertToPublic(coreArcGISImageServiceInfo.spatialReference)
            }
            return _spatialReference
        }

    /**
     * Indicates the time info for the view which includes the time extent for the entire time
     * enabled data set, start and end field names, interval duration and units. Can be null.
     */
    public val timeInfo: LayerTimeInfo?
        get() {
            if (_timeInfo == null) {
                _timeInfo = LayerTimeInfo.Factory.convertToPublic(coreArcGISImageServiceInfo.timeInfo)
            }
            return _timeInfo
        }

    /**
     * The URL for the layer/table.
     */
    public val url: String
        get() = coreArcGISImageServiceInfo.url

    /**
     * Wraps core instances into [ArcGISImageServiceInfo] objects.
     */
    internal object Factory : WrappingFactory<CoreArcGISImageServiceInfo, ArcGISImageServiceInfo>(
        ::ArcGISImageServiceInfo
    )
}
