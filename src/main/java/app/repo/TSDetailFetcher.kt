/*
 * Fetches details for one proposal work, sending its ID as the single ProposalWorkID entry through
 * safeApiCall and expecting a WorkDetailResponse.
 */
package app.repo

import api.safeApiCall
import app.model.WorkDetailResponse

class TSDetailFetcher(
    private val repository: TSRepository,
    private val proposalWorkId: String
) {
    suspend fun fetch() = safeApiCall(repository.context, WorkDetailResponse::class.java) {
        val params = HashMap<String, String>()
        params.put("ProposalWorkID", proposalWorkId)
        repository.apiServices.getWorkDetailsById(params)
    }
}
