package app.repo

import api.safeApiCall
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.TenderListResponse
import java.util.HashMap

class TenderListFetch(
    private val repo: TenderAssignmentRepository,
    private val proposalWorkId: String
) {
    // Fetch tender list details from API
    suspend operator fun invoke(): Resource<TenderListResponse> {
        return safeApiCall(repo.context, TenderListResponse::class.java) {
            val query = HashMap<String, String>().apply {
                // The key "ProposalWorkID" is sent exactly as spelled; proposalWorkId goes through
                // unchanged, with no blank check here.
                put("ProposalWorkID", proposalWorkId)
            }
            repo.apiService.getTenderAssignmentDetailList(query)
        }
    }
}
