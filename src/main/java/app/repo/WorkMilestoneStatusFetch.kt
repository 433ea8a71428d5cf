package app.repo

import api.safeApiCall
import app.model.MilestoneStatusResponse

class WorkMilestoneStatusFetch(
    private val repository: WorkMonitoringRepository,
    private val workId: String
) {
    suspend fun fetch(): ApiResult<MilestoneStatusResponse> = safeApiCall(repository.context, MilestoneStatusResponse::class.java) {
        repository.apiService.getAppMilestoneMaster(HashMap<String, Any?>().apply {
            // The key "work_Id" is sent exactly as written, with this casing.
            put("work_Id", workId)
        })
    }
}
