/*
 * Requests the adjusted list for one proposal work through safeApiCall, passing the repository's
 * context and WMUCAdjustedListResponse as the expected type.
 */
package app.repo

import api.safeApiCall
import app.model.WMUCAdjustedListResponse

class AdjustedListFetch(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String
) {

    suspend fun fetch() =
        safeApiCall(
            context = repository.context,
            objectType = WMUCAdjustedListResponse::class.java
        ) {
            // The proposalWorkId is sent under the ProposalWorkID key.
            repository.apiServices.getWorkMonitoringUcAdjustedList(
                hashMapOf("ProposalWorkID" to proposalWorkId)
            )
        }
}
