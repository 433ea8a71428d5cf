/*
 * Requests the details of one work through safeApiCall, passing the repository's context and
 * WorkDetailResponse as the expected type.
 */
package app.repo

import api.safeApiCall
import app.model.WorkDetailResponse

class WorkDetailFetch(
    private val repository: WorkMonitoringRepository,
    private val workId: String
) {

    suspend fun fetch() =
        safeApiCall(
            context = repository.context,
            objectType = WorkDetailResponse::class.java
        ) {
            // The workId property is sent under the ProposalWorkID key.
            repository.apiServices.getWorkDetailsById(
                hashMapOf("ProposalWorkID" to workId)
            )
        }
}
