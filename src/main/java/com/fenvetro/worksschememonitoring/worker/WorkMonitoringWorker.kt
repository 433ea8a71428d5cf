/*
 * Completes immediately with success: doWork makes no calls before returning, so running this
 * worker reads and writes no data, whatever repository and DAO it is given.
 */
package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.repo.WorkMonitoringRepository
import app.work.WorkDao

class WorkMonitoringWorker(context: Context, workParams: WorkerParameters, repo: WorkMonitoringRepository, private val workDAO: WorkDao) : CoroutineWorker(context, workParams) {

    override suspend fun doWork(): Result {
        try {
            return Result.success()
        } catch (exception: Exception) {
            return Result.failure()
        }
    }

}
