/*
 * Requests the student attendance list for one hostel and class from a start date, using the
 * repository's context and API service inside safeApiCall.
 */
package app.repo

import api.safeApiCall
import app.model.StudentAttendanceListResponse

suspend fun StudentListCoroutine(
    hostelId: Int,
    classId: Int,
    repo: HsmsRepository,
    fromDate: String
) = safeApiCall(repo.applicationContext, StudentAttendanceListResponse::class.java) {
    var listParams = HashMap<String, String>()
    listParams["HostelID"] = hostelId.toString()
    listParams["Class"] = classId.toString()
    listParams["fromDate"] = fromDate
    repo.apiService.getStudentAttendanceList(listParams)
}
