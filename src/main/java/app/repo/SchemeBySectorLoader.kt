/*
 * Fetches scheme data for one sector. load puts the sector ID under the Sector_ID key of a string
 * map and sends it through safeApiCall, which returns the typed Resource.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.SchemeDataResponse

/**
 * Loads scheme data by sector ID from the API.
 */
class SchemeBySectorLoader(
    private val repository: TSRepository,
    private val sectorId: String,
) {
    suspend fun load(): Resource<SchemeDataResponse> {
        return safeApiCall(repository.context, SchemeDataResponse::class.java) {
            val body = HashMap<String, String>()
            body["Sector_ID"] = sectorId
            repository.apiServices.getAppSchemeMasterBySector(body)
        }
    }
}
