/*
 * Uploads one locally stored inspection remark with its photos, then deletes both locally once the
 * server accepts them. doWork reads the remark by its table id, gathers the photos by a key
 * derived from that remark, base64-encodes each into a JSON array and submits everything through
 * the repository.
 */
package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.datepicker.getBase64FromPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.repo.RepoDependencies
import app.work.WorkRemarkImageDao

class InspectionReportWorker(
    context: Context,
    params: WorkerParameters,
    val repo: RepoDependencies,
    val workImageDao: WorkRemarkImageDao,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A missing or non-Long input value falls back to 0.
        val workTableId = inputData.keyValueMap["args_work_table_id"] as? Long ?: 0L
        val remark = workImageDao.getRemark(workTableId)
        // Photos are stored under the workId and the table id joined by an underscore, e.g. work
        // 12 and row 5 give "12_5".
        val key = "${remark.workId}_$workTableId"
        val images = workImageDao.getImages(key)
        val imageJsonArray = JsonArray().apply {
            images.forEach {
                val base64Image = it.imagePath.getBase64FromPath()
                add(
                    JsonObject().apply {
                        addProperty("WorkInspectionPhoto_FileName", it.fileName)
                        addProperty("WorkInspectionPhoto_Str", base64Image)
                    }
                )
            }
        }
        val resource = withContext(Dispatchers.IO) {
            repo.submitInspectionReport(
                workId = remark.workId,
                imageJson = imageJsonArray,
                remark = remark.remark,
                inspectionDate = remark.date,
                addedBy = remark.ssoId,
            )
        }
        // Remark and photos are deleted only after a successful submit, so a retried run finds
        // them again.
        if (resource.status == ResourceStatus.SUCCESS) {
            workImageDao.deleteRemark(workTableId)
            workImageDao.deleteImages(key)
            return Result.success()
        }
        return Result.retry()
    }
}
