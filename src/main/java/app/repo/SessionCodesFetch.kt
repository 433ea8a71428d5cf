/*
 * Requests the unit session codes for one year through safeApiCall, passing the repository's
 * context and SessionCodesResponse as the expected type.
 */
package app.repo

import api.safeApiCall
import app.model.SessionCodesResponse

class SessionCodesFetch(private val repository: SessionRepository, private val year: String) {

    suspend fun fetch() =
        safeApiCall(
            context = repository.context,
            objectType = SessionCodesResponse::class.java
        ) {
            repository.apiService.getUnitSessionCodes(
                hashMapOf("Year" to year)
            )
        }
}
