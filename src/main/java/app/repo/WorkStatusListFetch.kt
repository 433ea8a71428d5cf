package app.repo

import api.safeApiCall
import app.model.WMWorkUpdateListResponse

class WorkStatusListFetch(
    private val holder: ApiServicesHolder,
    private val proposalWorkId: String
) {
    /**
     * Fetches the update status list for one proposal work, sending the ID under the key
     * ProposalWorkID.
     */
    suspend fun execute(): ApiResult<WMWorkUpdateListResponse> = safeApiCall(
        holder.applicationContext,
        WMWorkUpdateListResponse::class.java
    ) {
        holder.apiService.getWorkMonitoringUpdateStatusList(
            hashMapOf("ProposalWorkID" to proposalWorkId)
        )
    }
}
