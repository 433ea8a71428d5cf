/*
 * Requests the edit-screen data for one tender, keyed by its proposal work ID, expecting a
 * TenderDetailResponse through safeApiCall.
 */
package app.repo

import api.safeApiCall
import app.model.TenderDetailResponse

class TenderDetailFetch(
    private val repository: TenderAssignmentRepository,
    private val proposalWorkId: String
) {
    suspend fun fetch() = safeApiCall(repository.context, TenderDetailResponse::class.java) {
        repository.apiServices.getTenderAssignmentEditScreenData(hashMapOf(
            "ProposalWorkID" to proposalWorkId
        ))
    }
}
