package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLevelOfDetail
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The level, resolution, and scale values for an ArcGIS REST map or feature service tile LOD.
 */
public class LevelOfDetail internal constructor(internal val coreLevelOfDetail: CoreLevelOfDetail) {

    /**
     * Creates a new core object from the three values exactly as given, with no range checks here.
     * For example, scale 10000 means 1 : 10000, so one map unit covers 10000 ground units.
     */
    internal constructor(
        /**
         * The tile row, column or level designation.
         */
        level: Int,

        /**
         * The resolution of the LOD in map units per pixel.
         */
        resolution: Double,

        /**
         * The scale of the LOD in map scale format which is `1 : scale`.
         */
        scale: Double
    ): this(CoreLevelOfDetail(level, resolution, scale))

    /**
     * The tile row, column or level designation.
     */
    public val level: Int
        get() = coreLevelOfDetail.level

    /**
     * The resolution of the LOD in map units per pixel.
     */
    public val resolution: Double
        get() = coreLevelOfDetail.resolution

    /**
     * The scale of the LOD in map scale format which is `1 : scale`.
     */
    public val scale: Double
        get() = coreLevelOfDetail.scale

    /**
     * Wraps an existing core object instead of creating a new one.
     */
    internal object Factory : WrappingFactory<CoreLevelOfDetail, LevelOfDetail>(::LevelOfDetail)

}
