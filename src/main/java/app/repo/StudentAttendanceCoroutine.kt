package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.StudentAttendanceDetailResponseNew

suspend fun allStudentAttendanceDetail(
    context: Context,
    apiService: ApiService,
    fromDate:String
) = safeApiCall(context, StudentAttendanceDetailResponseNew::class.java) {
    val listParams = HashMap<String, String>()
    val sessionManager = SessionManager.getUserDetails(context)
    // HostelID comes from the saved session; with no stored user, toNonNullString is applied to
    // null, so the key is still sent.
    listParams["HostelID"] = sessionManager?.hostelId.toNonNullString()
    listParams["FromDate"] = fromDate
    apiService.getAllStudentAttendanceList(listParams)
}
