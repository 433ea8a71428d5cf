/*
 * Fetches hostel details by sending hostelId and fromDate as HostelID and FromDate to
 * getHostelDetail, wrapped in safeApiCall with the repository context.
 */
package app.ration

import api.safeApiCall
import app.model.HostelInfoRationResponse

class HostelInfoFetch(
    private val repository: RationRepository,
    private val hostelId: String,
    private val fromDate: String
) {
    suspend operator fun invoke() = safeApiCall(repository.context, HostelInfoRationResponse::class.java) {
        HashMap<String, String>().apply {
            put("HostelID", hostelId)
            put("FromDate", fromDate)
        }.let { repository.apiService.getHostelDetail(it) }
    }
}
