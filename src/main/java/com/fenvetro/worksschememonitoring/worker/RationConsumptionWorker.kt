/*
 * Refreshes the stored hostel detail for the ration screens in the background. It takes the first
 * hostel from the session and fetches that hostel's details for today's date on the IO dispatcher.
 * It persists the first returned hostel detail in preferences, and reports failure when nothing
 * comes back or the fetch throws.
 */
package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.datepicker.toFormattedCurrentTime
import app.ration.HostelInfoFetch
import app.ration.RationRepository
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import app.session.SessionManager
import app.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TimeZone

class RationConsumptionWorker(private val context: Context, paramsData:WorkerParameters, private val repository: RationRepository) : CoroutineWorker(context, paramsData) {
    override suspend fun doWork(): Result {
        // Date string in the dd/MM/yyyy pattern, taken in the device's default time zone.
        val date = toFormattedCurrentTime("dd/MM/yyyy", TimeZone.getDefault())

        val hostelDetailResponse = SessionManager.getHostelDetailResponse(context)
        val hostelDetail = hostelDetailResponse?.hostelDetails?.firstOrNull()

        return try {
            val hostelId = StringUtils.toSafeString(hostelDetail?.hostelId)

            val response = withContext(Dispatchers.IO){
                HostelInfoFetch(repository,hostelId,date)()
            }

            val rationHostelDetail = response.data?.hostelDetails?.firstOrNull()
            // Only a non-null first entry is saved, and this return leaves doWork from inside the
            // try.
            if(rationHostelDetail != null) {
                PrefsHelper.save(context,"hostel_detail",rationHostelDetail)
                return Result.success()
            }

            Result.failure()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
