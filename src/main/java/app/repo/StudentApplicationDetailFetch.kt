/*
 * Fetches the details of one application in a hostel by passing a two-entry map to
 * getStudentApplicationDetail through safeApiCall.
 */
package app.repo

import api.safeApiCall
import app.model.ApplicationDetailsListResponse

class StudentApplicationDetailFetch(
    private val hostelId: Int,
    private val repository: StudentApplicationRepository,
    private val applicationId: String
) {
    suspend fun fetch(): ApiResult<ApplicationDetailsListResponse> = safeApiCall(repository.applicationContext, ApplicationDetailsListResponse::class.java) {
        // The map is typed Any so the Int hostelId goes in without being turned into a string.
        repository.apiService.getStudentApplicationDetail(HashMap<String, Any>().apply {
            put("applicationID", applicationId)
            put("hostelId", hostelId)
        })
    }
}
