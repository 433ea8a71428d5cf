/*
 * Mirrors the ten core job kinds as public singletons, including an Unknown object, so conversion
 * from a core value never fails. Each object carries its core value in the internal coreJobType
 * property, and the factory performs the reverse mapping from core value to public object.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobType

/**
 * The type of a job.
 */
public sealed class JobType(internal val coreJobType: CoreJobType) {

    /** Generate geodatabase */
    public object GenerateGeodatabaseJob : JobType(CoreJobType.GENERATEGEODATABASEJOB)

    /** Synchronize geodatabase */
    public object SyncGeodatabaseJob : JobType(CoreJobType.SYNCGEODATABASEJOB)

    /** Export tiles for a tile cache */
    public object ExportTileCacheJob : JobType(CoreJobType.EXPORTTILECACHEJOB)

    /** Estimate tile cache size */
    public object EstimateTileCacheSizeJob : JobType(CoreJobType.ESTIMATETILECACHESIZEJOB)

    /** Geoprocessing */
    public object GeoprocessingJob : JobType(CoreJobType.GEOPROCESSINGJOB)

    /** Generate an Offline Map */
    public object GenerateOfflineMapJob : JobType(CoreJobType.GENERATEOFFLINEMAPJOB)

    /** Export vector tiles */
    public object ExportVectorTilesJob : JobType(CoreJobType.EXPORTVECTORTILESJOB)

    /** Synchronize an offline map */
    public object OfflineMapSyncJob : JobType(CoreJobType.OFFLINEMAPSYNCJOB)

    /** Download Preplanned Offline Maps */
    public object DownloadPreplannedOfflineMapJob : JobType(CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB)

    /** Unknown */
    public object Unknown : JobType(CoreJobType.UNKNOWN)

    /**
     * Stateless object; convertToPublic is its only function and returns existing singletons, so
     * callers can compare results by identity.
     */
    internal object Factory {
        fun convertToPublic(coreJobType: CoreJobType): JobType {
            // Exhaustive when with no else, so each core kind maps to exactly one object. For
            // example, GEOPROCESSINGJOB yields GeoprocessingJob, and UNKNOWN yields Unknown rather
            // than throwing, unlike the severity factory.
            return when (coreJobType) {
                CoreJobType.GENERATEGEODATABASEJOB -> GenerateGeodatabaseJob
                CoreJobType.SYNCGEODATABASEJOB -> SyncGeodatabaseJob
                CoreJobType.EXPORTTILECACHEJOB -> ExportTileCacheJob
                CoreJobType.ESTIMATETILECACHESIZEJOB -> EstimateTileCacheSizeJob
                CoreJobType.GEOPROCESSINGJOB -> GeoprocessingJob
                CoreJobType.GENERATEOFFLINEMAPJOB -> GenerateOfflineMapJob
                CoreJobType.EXPORTVECTORTILESJOB -> ExportVectorTilesJob
                CoreJobType.OFFLINEMAPSYNCJOB -> OfflineMapSyncJob
                CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB -> DownloadPreplannedOfflineMapJob
                CoreJobType.UNKNOWN -> Unknown
            }
        }
    }
}
