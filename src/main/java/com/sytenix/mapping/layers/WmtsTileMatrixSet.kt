package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMTSTileMatrixSet
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WMTS tile matrix set.
 *
 * A WMTS tile matrix set represents a different way to tile and view a layer. WMTS services
 * commonly have multiple different tile matrix sets to represent different areas and spatial
 * references to display the tiled layer. Each tile matrix set has its own list of tile
 * matrices describing each zoom level.
 *
 * Tile matrix sets can be obtained from [WmtsServiceInfo] or [WmtsLayerInfo].
 */
@Suppress("KDocUnresolvedReference")
public class WmtsTileMatrixSet internal constructor(internal val coreWmtsTileMatrixSet: CoreWMTSTileMatrixSet) {

    /**
     * Factory builds a WmtsTileMatrixSet from a CoreWMTSTileMatrixSet through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreWMTSTileMatrixSet, WmtsTileMatrixSet>(::WmtsTileMatrixSet)

    /**
     * Null until extent is first read. The Envelope made then is kept, so every later read returns
     * that same instance instead of converting the core extent again.
     */
    private var _extent: Envelope? = null

    /**
     * Gets the envelope representing the full possible geographic extent of the tile matrix set.
     */
    public val extent: Envelope
        get() = _extent ?: Envelope.Factory.convertToPublic(coreWmtsTileMatrixSet.extent)!!.also { _extent = it }


    /**
     * Description for the tile matrix set.
     */
    public val description: String
        get() = coreWmtsTileMatrixSet.description

    /**
     * ID for the tile matrix set.
     */
    public val id: String
        get() = coreWmtsTileMatrixSet.id

    /**
     * List of keywords for the tile matrix set.
     */
    public val keywords: List<String>
        get() = coreWmtsTileMatrixSet.keywords.convertToPublic()

    /**
     * Cached the same way as _extent: it is set on the first read of spatialReference and returned
     * unchanged afterward. keywords and tileMatrices have no such cache and convert on each read.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * The spatial reference of the tile matrix set.
     */
    public val spatialReference: SpatialReference
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreWmtsTileMatrixSet.spatialReference)!!
            .also { _spatialReference = it }

    /**
     * The tile matrices used by the tile matrix set.
     */
    public val tileMatrices: List<WmtsTileMatrix>
        get() = coreWmtsTileMatrixSet.tileMatrices.convertToPublic()
    /**
     * Gets the title for the tile matrix set.
     */
    public val title: String
        get() = coreWmtsTileMatrixSet.title

    /**
     * Gets the well known scale set URN for the tile matrix set.
     */
    public val wellKnownScaleSetId: String
        get() = coreWmtsTileMatrixSet.wellKnownScaleSetId
}

/**
 * Gets the core element for the tile matrix set.
 */
internal val WmtsTileMatrixSet.coreElementForWmtsTileMatrixSet: CoreElement
    get() = CoreElement.fromWMTSTileMatrixSet(coreWmtsTileMatrixSet)
