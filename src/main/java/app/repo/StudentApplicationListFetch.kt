/*
 * Fetches the hostel student application list for one SSO ID. The context and response class go to
 * safeApiCall, with a single-entry request map.
 */
package app.repo

import api.safeApiCall
import app.model.StudentApplicationListResponse

class StudentApplicationListFetch(
    private val repo: StudentApplicationRepository,
    private val ssoID: String
) {
    suspend fun execute(): ApiResult<StudentApplicationListResponse> =
        safeApiCall(repo.applicationContext, StudentApplicationListResponse::class.java) {
            repo.apiService.getHostelStudentApplicationList(hashMapOf("ssoID" to ssoID))
        }
}
