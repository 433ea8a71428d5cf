/*
 * Fetches hostel session codes for a given year, posting it under the Year key through the session
 * repository's API service.
 */
package app.repo

import api.safeApiCall
import app.model.SessionCodesResponse

class SessionCodesCoroutine(
    private val repository: SessionRepository,
    private val year: String
) {
    suspend operator fun invoke() = repository.context.safeApiCall<SessionCodesResponse> {
        val body = HashMap<String, String>()
        body["Year"] = year
        repository.apiService.getHostelSessionCodes(body)
    }
}
