/*
 * Submits a work monitoring status update: the constructor holds the five values, and submit()
 * sends them as a string map through safeApiCall, expecting a BaseApiModel.
 */
package app.repo

import api.safeApiCall
import app.model.BaseApiModel

class SubmitWorkStatusFetcher(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String,
    private val proposalStatusId: String,
    private val workMilestoneId: String,
    private val statusRemark: String,
    private val addedBy: String
) {
    suspend fun submit() = safeApiCall(repository.context, BaseApiModel::class.java) {
        // All five keys are always sent; no value is checked or filtered, so empty strings go
        // through as they are.
        val params = HashMap<String, String>()
        params.put("ProposalWorkID", proposalWorkId)
        params.put("ProposalStatusId", proposalStatusId)
        params.put("WorkMilestoneId", workMilestoneId)
        params.put("StatusRemark", statusRemark)
        params.put("AddedBy", addedBy)
        repository.apiServices.submitWorkMonitoringUpdateStatus(params)
    }
}
