package app.repo

import api.safeApiCall
import app.model.SessionStudentDetailResponse
import app.session.SessionManager
import app.util.StringUtils

/**
 * Fetches the session student details for a from-date and code.
 */
class StudentDetailFetch(
    private val repository: SessionRepository,
    private val fromDate: String,
    private val code: String
) {
    suspend fun fetch() =
        safeApiCall(
            context = repository.context,
            responseType = SessionStudentDetailResponse::class.java
        ) {
            // The hostel id comes from the stored user at fetch time, through
            // StringUtils.toSafeString rather than toString(). The keys mix case, and "code" is
            // lowercase.
            repository.apiService.getSessionStudentList(
                hashMapOf(
                    "HostelID" to StringUtils.toSafeString(SessionManager.getUser(repository.context)?.hostelId),
                    "FromDate" to fromDate,
                    "code" to code
                )
            )
        }
}
