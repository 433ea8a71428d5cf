/*
 * Fetches hostel master data without parameters by running getAppHostelMasterData inside
 * safeApiCall, whose result comes back as a Resource of HostelMasterData.
 */
package app.repo

import api.safeApiCall
import app.model.HostelMasterData
import com.fenvetro.worksschememonitoring.app.common.Resource

class HostelMasterFetch(private val repo: ApiServiceHolder) {
    // Fetch hostel master data from API using safeApiCall
    suspend operator fun invoke(): Resource<HostelMasterData> {
        return safeApiCall(repo.context, HostelMasterData::class.java) {
            repo.apiService.getAppHostelMasterData()
        }
    }
}
