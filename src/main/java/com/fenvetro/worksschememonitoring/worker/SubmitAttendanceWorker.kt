package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.attendance2.AttendanceDao
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.datepicker.DateUtils
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import app.repo.AttendanceSubmit
import app.repo.HsmsRepository
import app.session.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TimeZone

class SubmitAttendanceWorker(private val context: Context, params: WorkerParameters, private val repo: HsmsRepository, private val hsmsDao: AttendanceDao) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Every stored record goes out in one request, whatever its class.
        val info = hsmsDao.allRecords
        val jsonArray = JsonArray()
        // A missing user or missing location prefs become "" or false. The request is still sent.
        val sso = SessionManager.getUser(context)?.ssoId ?: ""
        // Location prefs are read once and copied into every record.
        val isAtLocation = PrefsHelper.get(context, Boolean::class.java, "isAtLocation") ?: false
        val attandLatitude = PrefsHelper.get(context, String::class.java, "attandLatitude") ?: ""
        val attandLongitude = PrefsHelper.get(context, String::class.java, "attandLongitude") ?: ""
        val nDistanceFromHostal = PrefsHelper.get(context, String::class.java, "nDistanceFromHostal") ?: ""
        // This fallback uses "yyyy-MMM-dd", which differs from the "yyyy-MM-dd" that
        // StudentListWorker stores. It applies only to records with a null date.
        val attendanceDate = DateUtils.formatCurrentTime("yyyy-MMM-dd", TimeZone.getDefault())

        for (attendanceData in info) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Student_Id", attendanceData.studentId)
            // Booleans are sent as 1 or 0.
            jsonObject.addProperty("isAttend", if(attendanceData.isPresent) 1 else 0)
            jsonObject.addProperty("HostelID", attendanceData.hostelId)
            jsonObject.addProperty("ssoId", sso)
            jsonObject.addProperty("attendanceDate", attendanceData.attendanceDate ?: attendanceDate)
            jsonObject.addProperty("isAtLocation", if(isAtLocation) 1 else 0)
            jsonObject.addProperty("attandLatitude", attandLatitude)
            jsonObject.addProperty("attandLongitude", attandLongitude)
            jsonObject.addProperty("nDistanceFromHostal", nDistanceFromHostal)
            jsonArray.add(jsonObject)
        }

        // No try/catch here, so a thrown exception leaves doWork uncaught.
        val response = withContext(Dispatchers.IO){
            AttendanceSubmit(jsonArray,repo)
        }
        val bundle = Bundle()
        val message = response.message
        // Both branches call deleteByClass, with 1 on success and 0 otherwise. Both log the server
        // message and ssoId to Firebase Analytics.
        if(response.status == ResourceStatus.SUCCESS){
            hsmsDao.deleteByClass(1)
            bundle.putString("attendance", "response: $message, user_sso: ${SessionManager.getUser(context)?.ssoId}")
            FirebaseAnalytics.getInstance(context).logEvent("attendance_success", bundle)
            return Result.success()
        }else{
            hsmsDao.deleteByClass(0)
            bundle.putString("attendance", "response: $message, user_sso: ${SessionManager.getUser(context)?.ssoId}")
            FirebaseAnalytics.getInstance(context).logEvent("attendance_error", bundle)
        }
        // A rejected submission returns failure, not retry.
        return Result.failure()
    }
}
