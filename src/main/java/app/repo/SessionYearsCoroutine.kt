/*
 * Fetches the session years with no request body, through the session repository's API service.
 */
package app.repo

import api.safeApiCall
import app.model.SessionYearResponse

class SessionYearsCoroutine(private val repository: SessionRepository) {
    suspend operator fun invoke() = repository.context.safeApiCall<SessionYearResponse> {
        repository.apiService.getSessionYears()
    }
}
