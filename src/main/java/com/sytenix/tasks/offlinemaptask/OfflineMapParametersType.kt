package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapParametersType

/**
 * The type of offline work represented in an [OfflineMapParametersKey].
 */
public sealed class OfflineMapParametersType(
    internal val coreOfflineMapParametersType: CoreOfflineMapParametersType
) {
    /**
     * This indicates that the layer or layers in this [OfflineMapParametersKey]
     * will result in a local geodatabase.
     */
    public object GenerateGeodatabase: OfflineMapParametersType(
        coreOfflineMapParametersType = CoreOfflineMapParametersType.GENERATEGEODATABASE
    )

    /**
     * This indicates that the layer or layers in this [OfflineMapParametersKey]
     * will result in a local vector tile package.
     */
    public object ExportVectorTiles: OfflineMapParametersType(
        coreOfflineMapParametersType = CoreOfflineMapParametersType.EXPORTVECTORTILES
    )
    /**
     * This indicates that the layer or layers in this [OfflineMapParametersKey]
     * will result in a local tile cache.
     */
    public object ExportTileCache: OfflineMapParametersType(
        coreOfflineMapParametersType = CoreOfflineMapParametersType.EXPORTTILECACHE
    )
    /**
     * This indicates that the offline parameter type is un-supported or not existing.
     */
    public object Unknown: OfflineMapParametersType(
        coreOfflineMapParametersType = CoreOfflineMapParametersType.UNKNOWN
    )

    /**
     * Maps each core type value to one of the singleton objects above, so callers can compare
     * results with == or test them with `is`.
     */
    public object Factory {
        /**
         * Create a Public offline map parameters type from internal representation of
         * [CoreOfflineMapParametersType].
         *
         * @param coreOfflineMapParametersType [CoreOfflineMapParametersType] to create Offline map parameters type.
         * @return [OfflineMapParametersType].
         */
        public fun convertToPublic(
            coreOfflineMapParametersType: CoreOfflineMapParametersType
        ): OfflineMapParametersType {
            // The when has no else branch, so it must list every core type. A new core value will
            // not compile until it is mapped here.
            return when (coreOfflineMapParametersType) {
                CoreOfflineMapParametersType.GENERATEGEODATABASE -> GenerateGeodatabase
                CoreOfflineMapParametersType.EXPORTVECTORTILES -> ExportVectorTiles
                CoreOfflineMapParametersType.EXPORTTILECACHE -> ExportTileCache
                CoreOfflineMapParametersType.UNKNOWN -> Unknown
            }
        }
    }
}
