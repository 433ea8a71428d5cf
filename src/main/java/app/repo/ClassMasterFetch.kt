/*
 * Fetches master data with no parameters: invoking the instance runs getUnitMasterData through
 * safeApiCall, which yields a Resource typed as AdmissionMasterData.
 */
package app.repo

import api.safeApiCall
import app.model.AdmissionMasterData
import com.fenvetro.worksschememonitoring.app.common.Resource

class ClassMasterFetch(private val repo: ApiServiceHolder) {
    // Fetch class master data using safeApiCall

        suspend operator fun invoke(): Resource<AdmissionMasterData> {
        return safeApiCall(repo.context, AdmissionMasterData::class.java) {
            repo.apiService.getUnitMasterData()
        }
    }
}
