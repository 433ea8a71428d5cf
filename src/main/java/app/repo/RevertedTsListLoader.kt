package app.repo

import api.safeApiCall
import app.model.RevertedTsListResponse

/**
 * Loads the reverted TS list for a proposal work from the API.
 */
class RevertedTsListLoader(
    private val repository: TSRepository,
    private val proposalWorkId: String,
) {
    suspend fun load(): ApiResult<RevertedTsListResponse> {
        return safeApiCall(repository.context, RevertedTsListResponse::class.java) {
            val body = HashMap<String, Any>()
            // The key is spelled ProposalWorkID with a capital ID, and the id is sent exactly as
            // given.
            body["ProposalWorkID"] = proposalWorkId
            repository.APIServices.getRevertedTsList(body)
        }
    }
}
