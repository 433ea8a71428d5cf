package app.repo

import api.safeApiCall
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.WorkOrderListResponse
import java.util.HashMap

class WorkOrderListFetch(
    private val repo: TenderAssignmentRepository,
    private val proposalWorkId: String,
    private val tenderAssignmentId: String
) {
    // Fetch work order list using safeApiCall
    suspend operator fun invoke(): Resource<WorkOrderListResponse> {
        return safeApiCall(repo.context, WorkOrderListResponse::class.java) {
            // Both keys are always sent, even with empty values; HashMap ordering makes the order
            // of the puts irrelevant.
            val query = HashMap<String, String>().apply {
                put("ProposalWorkID", proposalWorkId)
                put("TenderAssignmentID", tenderAssignmentId)
            }
            repo.apiService.getWorkOrderDetailList(query)
        }
    }
}
