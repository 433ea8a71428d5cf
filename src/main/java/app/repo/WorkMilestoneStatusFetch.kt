/*
 * Fetches milestone status for one work by sending its id under work_Id to getAppMilestoneMaster
 * through safeApiCall, returning a Resource rather than an ApiResult.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.MilestoneStatusResponse

class WorkMilestoneStatusFetch(
    private val repository: WorkMonitoringRepository,
    private val workId: String
) {
    suspend fun fetch(): Resource<MilestoneStatusResponse> = safeApiCall(repository.context, MilestoneStatusResponse::class.java) {
        repository.apiServices.getAppMilestoneMaster(HashMap<String, String>().apply {
            put("work_Id", workId)
        })
    }
}
