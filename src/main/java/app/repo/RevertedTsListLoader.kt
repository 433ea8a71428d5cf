package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.RevertedTSListResponse

/**
 * Loads the reverted TS list for a proposal work from the API.
 */
class RevertedTsListLoader(
    private val repository: TSRepository,
    private val proposalWorkId: String,
) {
    suspend fun load(): Resource<RevertedTSListResponse> {
        return safeApiCall(repository.context, RevertedTSListResponse::class.java) {
            val body = HashMap<String, String>()
            // The key is spelled ProposalWorkID with a capital ID, and the id is sent exactly as
            // given.
            body["ProposalWorkID"] = proposalWorkId
            repository.apiServices.getRevertedTsList(body)
        }
    }
}
