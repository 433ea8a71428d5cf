/*
 * Fetches the completion certificate list for one proposal work by posting its ID as a
 * single-entry map inside safeApiCall.
 */
package app.repo

import api.safeApiCall
import app.model.WMCompletingCertificateListResponse

class CompletionCertificateCoroutine(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String
) {
    /**
     * Each invocation sends a new request with the same stored ID.
     */
    suspend operator fun invoke() = repository.context.safeApiCall<WMCompletingCertificateListResponse> {
        val body = HashMap<String, String>()
        body["ProposalWorkID"] = proposalWorkId
        repository.apiServices.getWorkMonitoringCompletingCertificateList(body)
    }
}
