/*
 * Turns a native core job into the matching public job wrapper by reading its type tag. The core
 * object's objectType picks a branch, the object is cast to the matching core subclass, and that
 * subclass's own Factory builds the public job. JobImpl's companion object inherits this class, so
 * Job.fromJsonOrNull also takes this path. An unmapped type throws NotImplementedError, which
 * fromJsonOrNull catches and turns into null.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreJobType
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.ArcGISFactory
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesJob
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseJob
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob
import com.sytenix.tasks.geoprocessing.GeoprocessingJob
import com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapJob
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.sytenix.tasks.tilecache.EstimateTileCacheSizeJob
import com.sytenix.tasks.tilecache.ExportTileCacheJob

/**
 * Declared open so that JobImpl's companion object can extend it and share this conversion.
 */
internal open class JobFactory :
    ArcGISFactory<CoreJob, Job<*>>() {
    /**
     * A null core object yields null. A non-null one yields a non-null job, because each branch
     * asserts its factory's result with !! and any other type throws instead.
     */
    override fun convertToPublic(coreObject: CoreJob?): Job<*>? {
        return coreObject?.let { it ->
            when (it.objectType) {
                // Each cast depends on objectType agreeing with the object's runtime subclass, and
                // a mismatch would throw ClassCastException before the subclass factory is
                // reached.
                CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB ->
                    DownloadPreplannedOfflineMapJob.Factory.convertToPublic(
                        it as CoreDownloadPreplannedOfflineMapJob
                    )!!
                CoreJobType.ESTIMATETILECACHESIZEJOB ->
                    EstimateTileCacheSizeJob.Factory.convertToPublic(
                        it as CoreEstimateTileCacheSizeJob
                    )!!
                CoreJobType.EXPORTTILECACHEJOB ->
                    ExportTileCacheJob.Factory.convertToPublic(
                        it as CoreExportTileCacheJob
                    )!!
                CoreJobType.EXPORTVECTORTILESJOB ->
                    ExportVectorTilesJob.Factory.convertToPublic(
                        it as CoreExportVectorTilesJob
                    )!!
                CoreJobType.GENERATEGEODATABASEJOB ->
                    GenerateGeodatabaseJob.Factory.convertToPublic(
                        it as CoreGenerateGeodatabaseJob
                    )!!
                CoreJobType.GENERATEOFFLINEMAPJOB ->
                    GenerateOfflineMapJob.Factory.convertToPublic(
                        it as CoreGenerateOfflineMapJob
                    )!!
                // This branch works like the others, even though GeoprocessingJob is written with
                // its fully qualified name while the other job types use their imported names.
                CoreJobType.GEOPROCESSINGJOB ->
                    com.sytenix.tasks.geoprocessing.GeoprocessingJob.Factory.convertToPublic(
                        it as CoreGeoprocessingJob
                    )!!
                CoreJobType.OFFLINEMAPSYNCJOB ->
                    OfflineMapSyncJob.Factory.convertToPublic(
                        it as CoreOfflineMapSyncJob
                    )!!
                CoreJobType.SYNCGEODATABASEJOB ->
                    SyncGeodatabaseJob.Factory.convertToPublic(
                        it as CoreSyncGeodatabaseJob
                    )!!
                else -> throw NotImplementedError(
                    "Type conversion for ${it.objectType} not implemented."
                )
            }
        }
    }

}
