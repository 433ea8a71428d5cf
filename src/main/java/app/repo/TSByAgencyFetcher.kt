/*
 * Queries TS works for an agency with optional filters: fetch() builds a string map from the
 * non-null constructor values and sends it through safeApiCall, expecting a TSByAgencyResponse.
 */
package app.repo

import api.safeApiCall
import app.model.TSByAgencyResponse

class TSByAgencyFetcher(
    private val repository: TSRepository,
    private val fYear: String?,
    private val sectorId: String?,
    private val schemeId: String?,
    private val asNumber: String?,
    private val districtId: String?,
    private val workName: String?,
    private val workAmount: String?,
    private val agencyId: String?,
    private val approvalStatus: String?,
    private val ssoId: String
) {
    suspend fun fetch() = safeApiCall(repository.context, TSByAgencyResponse::class.java) {
        val params = HashMap<String, String>()
        // Each null filter is left out of the map rather than sent, so with every filter null the
        // map holds only SSOId.
        fYear?.let { params.put("FYear", it) }
        sectorId?.let { params.put("Sector_ID", it) }
        schemeId?.let { params.put("SchemeId", it) }
        asNumber?.let { params.put("AS_Number", it) }
        districtId?.let { params.put("District_ID", it) }
        workName?.let { params.put("Work_Name", it) }
        workAmount?.let { params.put("Work_Amount", it) }
        agencyId?.let { params.put("Work_AgencyId", it) }
        approvalStatus?.let { params.put("ApprovalStatus", it) }
        // ssoId is the one required value and is always sent.
        params.put("SSOId", ssoId)
        
        repository.apiServices.getTsByAgency(params)
    }
}
