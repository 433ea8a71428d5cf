package com.sytenix.mapping.layers.vectortiles

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreVectorTileSourceInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Metadata information of the vector tiled layer. It defines the source information of the
 * vector tiles, including the vector tile style supported by the vector tile source.
 */
public class VectorTileSourceInfo internal constructor(
    internal val coreVectorTileSourceInfo: CoreVectorTileSourceInfo,
) {
    /**
     * The default style of the vector tile source.
     */
    private var _defaultStyle: VectorTileStyle? = null
    public val defaultStyle: VectorTileStyle
        get() {
            // The first read converts and stores the core default style. Every later read returns
            // that same VectorTileStyle instance.
            var style = _defaultStyle
            if (style == null) {
                style = VectorTileStyle.Factory.convertToPublic(coreVectorTileSourceInfo.defaultStyle)!!
                _defaultStyle = style
            }
            return style
        }

    /**
     * The URI of the default style.
     */
    public val defaultStyleUri: String
        get() = coreVectorTileSourceInfo.defaultStyleURI

    /**
     * Whether or not exporting vector tiles from the source is allowed.
     */
    public val exportTilesAllowed: Boolean
        get() = coreVectorTileSourceInfo.exportTilesAllowed

    /**
     * The full extent of the vector tile source.
     */
    private var _fullExtent: Envelope? = null
    public val fullExtent: Envelope
        get() {
            var envelope = _fullExtent
            if (envelope == null) {
                // The envelope is converted once and kept separately from initialExtent, so each
                // extent is cached on its own.
                envelope = Envelope.Factory.convertToPublic(coreVectorTileSourceInfo.fullExtent)!!
                _fullExtent = envelope
            }
            return envelope
        }

    /**
     * The initial extent of the vector tile source.
     */
    private var _initialExtent: Envelope? = null
    public val initialExtent: Envelope
        get() {
            var envelope = _initialExtent
            if (envelope == null) {
                // This is lazily converted like fullExtent. Repeated reads return the same
                // Envelope instance.
                envelope = Envelope.Factory.convertToPublic(coreVectorTileSourceInfo.initialExtent)!!
                _initialExtent = envelope
            }
            return envelope
        }

    /**
     * The level of detail (LOD) information for each level in the tiling scheme.
     */
    public val levelsOfDetail: List<LevelOfDetail>
        get() = coreVectorTileSourceInfo.levelsOfDetail.convertToPublic()

    /**
     * Maximum number of tiles allowed in the export tiles task.
     */
    public val maxExportTilesCount: Int
        get() = coreVectorTileSourceInfo.maxExportTilesCount

    /**
     * The maximum scale of the source, or null if it is not positive.
     */
    public val maxScale: Double?
        get() = if (!coreVectorTileSourceInfo.maxScale.lte(0.0) && !coreVectorTileSourceInfo.maxScale.isNaN()) {
            // Zero, negative and NaN core values all become null. For example, 0.0 or -1.0 gives
            // null and 50000.0 is returned as is.
            coreVectorTileSourceInfo.maxScale
        } else {
            null
        }

    /**
     * The minimum scale of the source, or null if it is not positive.
     */
    public val minScale: Double?
        get() = if (!coreVectorTileSourceInfo.minScale.lte(0.0) && !coreVectorTileSourceInfo.minScale.isNaN()) {
            // This uses the same rule as maxScale. A core minScale of 0.0 or NaN yields null, and
            // 1.0E7 passes through.
            coreVectorTileSourceInfo.minScale
        } else {
            null
        }

    /**
     * The name of the vector tile source.
     */
    public val name: String
        get() = coreVectorTileSourceInfo.name

    /**
     * The origin of the vector tile source.
     */
    private var _origin: Point? = null
    public val origin: Point
        get() {
            var point = _origin
            if (point == null) {
                // The origin is converted on first access only. Later calls reuse the stored
                // Point.
                point = Point.Factory.convertToPublic(coreVectorTileSourceInfo.origin)!!
                _origin = point
            }
            return point
        }

    /**
     * The spatial reference of the vector tile source.
     */
    private var _spatialReference: SpatialReference?  = null
    public val spatialReference: SpatialReference
        get() {
            var reference = _spatialReference
            if (reference == null) {
                // The spatial reference is converted once and kept for every later read.
                reference = SpatialReference.Factory.convertToPublic(coreVectorTileSourceInfo.spatialReference)!!
                _spatialReference = reference
            }
            return reference
        }

    /**
     * The URI to the vector tile source.
     */
    public val uri: String
        get() = coreVectorTileSourceInfo.uri

    /**
     * The version of the vector tile source.
     */
    public val version: String
        get() = coreVectorTileSourceInfo.version

    /**
     * The wrapping factory for VectorTileSourceInfo.
     */
    internal object Factory :
        WrappingFactory<CoreVectorTileSourceInfo, VectorTileSourceInfo>(
            creator = ::VectorTileSourceInfo
        )
}
