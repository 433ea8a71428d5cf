package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.StudentListResponse

suspend fun getStudentListALL(
    context: Context,
    apiService: ApiService,
    hostelId: Int,
    classId: Int,
    fromDate: String
) = safeApiCall(context, StudentListResponse::class.java) {
    var listParams = HashMap<String, String>()
    // Ids go as decimal text, e.g. hostelId 12 becomes "12"; the date key here is lower-case
    // fromDate.
    listParams["HostelID"] = hostelId.toString()
    listParams["Class"] = classId.toString()
    listParams["fromDate"] = fromDate
    apiService.getStudentAttendanceList(listParams)
}
