/*
 * Requests the action points for one hostel and SSO ID through ActionPointRepository, which
 * ActionPointUpdate also uses, expecting a WardenActionPointListResponse via safeApiCall.
 */
package app.repo

import api.safeApiCall
import app.model.WardenActionPointListResponse
import util.asInput

class WardenActionPointFetch(
    private val repository: ActionPointRepository,
    private val hostelId: Int,
    private val ssoId: String
) {
    suspend fun fetch() = safeApiCall(repository.context, WardenActionPointListResponse::class.java) {
        repository.apiService.getWardenActionPoints(hashMapOf(
            "hostelID" to hostelId.asInput(),
            "ssoID" to ssoId.asInput()
        ))
    }
}
