/*
 * Requests the status update list for one proposal work, sending its ID under ProposalWorkID. The
 * result comes back as a Resource wrapped by safeApiCall.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.WMWorkUpdateListResponse

class WorkStatusListFetch(
    private val holder: WorkMonitoringRepository,
    private val proposalWorkId: String
) {
    suspend fun execute(): Resource<WMWorkUpdateListResponse> = safeApiCall(
        holder.context,
        WMWorkUpdateListResponse::class.java
    ) {
        holder.apiServices.getWorkMonitoringUpdateStatusList(
            hashMapOf("ProposalWorkID" to proposalWorkId)
        )
    }
}
