/*
 * Fetches the inspection list for one work. load builds a parameter map from the constructor
 * values and passes the service call through safeApiCall, which returns the typed Resource.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.InspectionListResponse

/**
 * Loads the inspection list for a work from the API.
 */
class InspectionListLoader(
    private val repository: RepoDependencies,
    private val workId: String,
    private val inspectionBy: Int,
) {
    suspend fun load(): Resource<InspectionListResponse> {
        return safeApiCall(repository.context, InspectionListResponse::class.java) {
            // The map is typed to Any because WorkId is a String while InspectionBy is an Int.
            val params = HashMap<String, Any>()
            params["WorkId"] = workId
            params["InspectionBy"] = inspectionBy
            repository.apiService.getWorkInspectionListByWorkId(params)
        }
    }
}
