/*
 * Fetches the photo list for one proposal work by sending its id under ProposalWorkID through
 * safeApiCall, using the repository's context and apiServices, with the result wrapped as a
 * Resource.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.WMWorkPhotosResponse

class WorkPhotosListFetch(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String
) {
    suspend fun fetch(): Resource<WMWorkPhotosResponse> = safeApiCall(repository.context, WMWorkPhotosResponse::class.java) {
        repository.apiServices.getWorkPhotoList(HashMap<String, String>().apply {
            put("ProposalWorkID", proposalWorkId)
        })
    }
}
