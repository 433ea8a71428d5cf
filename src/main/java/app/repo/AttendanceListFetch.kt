package app.repo

import api.safeApiCall
import app.model.StudentAttendanceListResponse
import app.session.SessionManager
import app.util.StringUtils

class AttendanceListFetch(
    private val repository: HsmsRepository,
    private val className: String,
    private val fromDate: String
) {
    suspend fun fetch(): ApiResult<StudentAttendanceListResponse> = safeApiCall(repository.context, StudentAttendanceListResponse::class.java) {
        repository.apiService.getStdAttendanceList(HashMap<String, Any?>().apply {
            // With no session user, the hostel id is null. StringUtils.nullToEmpty converts it, so
            // the HostelID key is always put in the map.
            put("HostelID", StringUtils.nullToEmpty(SessionManager.getUserModel(repository.context)?.hostelId))
            put("Class", className)
            put("FromDate", fromDate)
        })
    }
}
