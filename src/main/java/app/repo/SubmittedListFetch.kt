/*
 * Requests the submitted UC list for one proposal work through safeApiCall, passing the
 * repository's context and WorkMonitoringUcSubmittedListResponse as the expected type.
 */
package app.repo

import api.safeApiCall
import app.model.WorkMonitoringUcSubmittedListResponse

class SubmittedListFetch(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String
) {

    suspend fun fetch() =
        safeApiCall(
            context = repository.context,
            objectType = WorkMonitoringUcSubmittedListResponse::class.java
        ) {
            // Uses the same ProposalWorkID key as AdjustedListFetch.
            repository.apiServices.getUcSubmittedList(
                hashMapOf("ProposalWorkID" to proposalWorkId)
            )
        }
}
