/*
 * Loads the scheme list for one sector by posting its Sector_ID inside safeApiCall on the work
 * monitoring repository.
 */
package app.repo

import api.safeApiCall
import app.model.SchemeDataResponse

class SchemeBySectorCoroutine(
    private val repository: WorkMonitoringRepository,
    private val sectorId: String
) {
    suspend operator fun invoke() = repository.context.safeApiCall<SchemeDataResponse> {
        val body = HashMap<String, String>()
        body["Sector_ID"] = sectorId
        repository.apiServices.getAppSchemeMasterBySector(body)
    }
}
