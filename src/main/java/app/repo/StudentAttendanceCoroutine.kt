package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.StudentAttendanceDetailResponseNew
import app.session.SessionManager
import util.asInput

suspend fun allStudentAttendanceDetail(
    context: Context,
    apiService: ApiService,
    fromDate:String
) = safeApiCall(context, StudentAttendanceDetailResponseNew::class.java) {
    val listParams = HashMap<String, String>()
    val sessionManager = SessionManager.getUser(context)
    // HostelID comes from the saved session; with no stored user, asInput is applied to
    // null, so the key is still sent.
    listParams["HostelID"] = sessionManager?.hostelId.asInput()
    listParams["FromDate"] = fromDate
    apiService.getAllStudentAttendanceList(listParams)
}
