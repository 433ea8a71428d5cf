package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.repo.WorkListCoroutine
import app.repo.WorkMonitoringRepository
import app.work.WorkDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkInspectionWorker(context: Context, params: WorkerParameters, private val repo: WorkMonitoringRepository, private val workDAO: WorkDao) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {

            val response = withContext(Dispatchers.IO){
                // Every filter argument is an empty string.
                WorkListCoroutine(repo, "", "","","","", "", "", "", "", "", "", "" )
            }

            val list = response.data?.workMonitoringList
            // A non-success status schedules a retry. An exception below gives failure instead.
            if(response.status == ResourceStatus.SUCCESS) {
                // The table is cleared and refilled only when a list came back. A null list on
                // success keeps the old rows.
                if (list != null) {
                    workDAO.deleteAll()
                    workDAO.insertAll(list)
                }
                return Result.success()
            }
            return Result.retry()
        } catch (exception: Exception) {
            return Result.failure()
        }
    }

}
