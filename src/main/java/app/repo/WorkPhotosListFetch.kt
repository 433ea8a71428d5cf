package app.repo

import api.safeApiCall
import app.model.WMWorkPhotosResponse

class WorkPhotosListFetch(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String
) {
    suspend fun fetch(): ApiResult<WMWorkPhotosResponse> = safeApiCall(repository.context, WMWorkPhotosResponse::class.java) {
        repository.apiService.getWorkPhotoList(HashMap<String, Any?>().apply {
            // "ProposalWorkID" is the only key sent. Its casing differs from the milestone
            // request's "work_Id".
            put("ProposalWorkID", proposalWorkId)
        })
    }
}
