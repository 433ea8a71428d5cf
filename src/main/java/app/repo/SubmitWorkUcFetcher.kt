/*
 * Submits a UC record for a proposal work: submit() packs the constructor values into one map and
 * sends it through safeApiCall, expecting a BaseApiModel.
 */
package app.repo

import api.safeApiCall
import app.model.BaseApiModel

class SubmitWorkUcFetcher(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String,
    private val ucNumber: String,
    private val ucDate: String,
    private val ucDocumentsStr: String?,
    private val ucIsFinal: Boolean,
    private val ucRemark: String,
    private val addedBy: String,
    private val ucDocumentsFileName: String?,
    private val ucAmount: String
) {
    suspend fun submit() = safeApiCall(repository.context, BaseApiModel::class.java) {
        // The map's values are typed Any so the final flag can be stored as a Boolean instead of a
        // string.
        val params = HashMap<String, Any>()
        params.put("ProposalWorkID", proposalWorkId)
        params.put("UCNumber", ucNumber)
        params.put("UCDate", ucDate)
        params.put("UCAmount", ucAmount)
        // The document string and its file name are each added only when non-null, so otherwise
        // those keys are absent from the request.
        ucDocumentsStr?.let { params.put("UC_DocumentsStr", it) }
        params.put("UC_Isfinal", ucIsFinal)
        params.put("UCRemark", ucRemark)
        params.put("AddedBy", addedBy)
        ucDocumentsFileName?.let { params.put("UC_Documents_FileName", it) }
        repository.apiServices.submitWorkMonitoringUcSubmitted(params)
    }
}
