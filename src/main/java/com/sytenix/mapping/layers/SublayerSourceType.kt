/*
 * Pairs core sublayer source type values with singleton public objects, each of which keeps its
 * core value in coreSublayerSourceType, and Factory maps a core value back to its object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSublayerSourceType

/**
 * Represents the type of sublayer source.
 */
public sealed class SublayerSourceType(
    internal val coreSublayerSourceType: CoreSublayerSourceType
) {
    /**
     * A map sublayer.
     */
    public object MapSublayerSource : SublayerSourceType(CoreSublayerSourceType.MAPSUBLAYERSOURCE)
    /**
     * Table query sublayer source.
     */
    public object TableQuerySublayerSource : SublayerSourceType(CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE)
    /**
     * Table join sublayer source.
     */
    public object TableJoinSublayerSource : SublayerSourceType(CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE)
    /**
     * Table sublayer source.
     */
    public object TableSublayerSource : SublayerSourceType(CoreSublayerSourceType.TABLESUBLAYERSOURCE)
    /**
     * Raster sublayer source.
     */
    public object RasterSublayerSource : SublayerSourceType(CoreSublayerSourceType.RASTERSUBLAYERSOURCE)
    /**
     * Unknown sublayer source.
     */
    public object Unknown : SublayerSourceType(CoreSublayerSourceType.UNKNOWN)

    /**
     * Internal converter from core values to the public objects.
     */
    internal object Factory {

        /**
         * The when has no else branch, so it must be exhaustive; a core value without a branch
         * here fails compilation instead of falling back to Unknown.
         */
        fun convertToPublic(coreSublayerSourceType: CoreSublayerSourceType): SublayerSourceType =
            when (coreSublayerSourceType) {
                CoreSublayerSourceType.MAPSUBLAYERSOURCE -> MapSublayerSource
                CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE -> TableQuerySublayerSource
                CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE -> TableJoinSublayerSource
                CoreSublayerSourceType.TABLESUBLAYERSOURCE -> TableSublayerSource
                // For example, RASTERSUBLAYERSOURCE yields RasterSublayerSource, whose
                // coreSublayerSourceType is RASTERSUBLAYERSOURCE again, so the mapping
                // round-trips.
                CoreSublayerSourceType.RASTERSUBLAYERSOURCE -> RasterSublayerSource
                CoreSublayerSourceType.UNKNOWN -> Unknown
            }
    }
}
