/*
 * Posts the dashboard filters and the SSO ID as one map to fetch the combined dashboard data.
 */
package app.repo

import api.safeApiCall
import app.model.DashboardDataResponse

class DashboardCombinedDataCoroutine(
    private val repository: ApiHolder,
    private val fYear: String?,
    private val sectorId: String?,
    private val districtId: String?,
    private val agencyId: String?,
    private val ssoId: String
) {
    suspend operator fun invoke() = repository.context.safeApiCall<DashboardDataResponse> {
        val body = HashMap<String, String>()
        // A null year becomes an empty string, so FYear is always sent.
        body["FYear"] = fYear ?: ""
        // Null filters are left out of the map instead of being sent empty.
        sectorId?.let { body["Sector_ID"] = it }
        districtId?.let { body["District_ID"] = it }
        agencyId?.let { body["Agency_ID"] = it }
        body["SSOId"] = ssoId

        repository.apiServices.getDashboardCombinedData(body)

    }
}
