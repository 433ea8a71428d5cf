/*
 * Records one UC adjustment for a proposal work. submit fills a request map with the UC number,
 * adjusted amount, date, remark and author. It then passes the service call through safeApiCall to
 * get a typed Resource.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.BaseApiModel

/**
 * Submits UC adjustment data to the API for work monitoring.
 */
class WorkUCAdjustSubmitter(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String,
    private val ucNumber: String,
    private val ucAdjustedAmount: String,
    private val ucAdjustedDate: String,
    private val documentsStr: String?,
    private val remark: String,
    private val addedBy: String,
    private val fileName: String?,
) {
    suspend fun submit(): Resource<BaseApiModel> {
        return safeApiCall(repository.context, BaseApiModel::class.java) {
            val body = HashMap<String, Any>()
            body["ProposalWorkID"] = proposalWorkId
            body["UCNumber"] = ucNumber
            body["UCAdjustedAmount"] = ucAdjustedAmount
            body["UCAdjustedDate"] = ucAdjustedDate
            // Both document entries are optional: when documentsStr or fileName is null, its key
            // is left out of the body instead of being sent as null.
            documentsStr?.let { body["UCAdjusted_DocumentsStr"] = it }
            body["UCAdjustedRemark"] = remark
            body["AddedBy"] = addedBy
            fileName?.let { body["UCAdjusted_Documents_FileName"] = it }
            repository.apiServices.submitWorkMonitoringUcAdjusted(body)
        }
    }
}
