package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMTSTileMatrix
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WMTS tile matrix as defined in the Open Geospatial Consortium specification.
 *
 * A WMTS tile matrix describes the structure of a particular zoom level. It contains the
 * overall scale (scaleDenominator) of that zoom level and the unique identifier of the zoom
 * level.
 *
 * Tile matrices can be obtained from [WmtsTileMatrixSet].
 */
public class WmtsTileMatrix internal constructor(internal val coreWmtsTileMatrix: CoreWMTSTileMatrix) {

    /**
     * Factory builds a WmtsTileMatrix from a CoreWMTSTileMatrix. Both properties read the core on
     * every access, and the class holds no state beyond the core handle.
     */
    internal object Factory: WrappingFactory<CoreWMTSTileMatrix, WmtsTileMatrix>(::WmtsTileMatrix)

    /**
     * Gets the ID of the tile matrix, which should be unique within the given tile matrix set.
     */
    public val id: String
        get() = coreWmtsTileMatrix.id

    /**
     * Gets the overall scale denominator of the tile matrix.
     */
    public val scaleDenominator: Double
        get() = coreWmtsTileMatrix.scaleDenominator
}

/**
 * Gets the core element for the tile matrix.
 */
internal val WmtsTileMatrix.coreElementForWmtsTileMatrix: CoreElement
    get() = CoreElement.fromWMTSTileMatrix(coreWmtsTileMatrix)
