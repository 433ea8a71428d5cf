/*
 * Sends an action on a student application by packing the constructor values into one map request,
 * whose reply safeApiCall reads as ApplicationDetailsResponse.
 */
package app.repo

import api.safeApiCall
import app.model.ApplicationDetailsResponse

class StudentActionSubmit(
    private val flag: Int,
    private val slNo: Int,
    private val hostelId: Int,
    private val repository: StudentApplicationRepository,
    private val ssoId: String,
    private val applicationId: String,
    private val actionMessage: String
) {
    suspend fun submit(): ApiResult<ApplicationDetailsResponse> = safeApiCall(repository.applicationContext, ApplicationDetailsResponse::class.java) {
        // Int and String values share one map, so it is typed Any, and the keys hostalId and
        // actionMesg are sent as they stand.
        repository.apiService.getUpdatedStudentApplication(HashMap<String, Any>().apply {
            put("ssoID", ssoId)
            put("applicationID", applicationId)
            put("flag", flag)
            put("slNo", slNo)
            put("hostalId", hostelId)
            put("actionMesg", actionMessage)
        })
    }
}
