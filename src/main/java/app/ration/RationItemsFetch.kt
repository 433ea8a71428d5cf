/*
 * Fetches the daily ration consumption list for an item type, subcategory, hostel and start date,
 * sending all four as strings to getDailyRationConsumptionList inside safeApiCall.
 */
package app.ration

import api.safeApiCall
import app.model.RationListResponse

class RationItemsFetch(
    val repository: RationRepository,
    val itemTypeId: String,
    val subCategoryId: String,
    private val hostelId: Int,
    private val fromDate: String
) {
    suspend operator fun invoke() = safeApiCall(repository.context, RationListResponse::class.java) {
        HashMap<String, String>().apply {
            put("ItemTypeId", itemTypeId)
            put("SubCatID", subCategoryId)
            // The Int hostelId is sent as text.
            put("HostelID",  hostelId.toString())
            put("FromDate", fromDate)
        }.let { repository.apiService.getDailyRationConsumptionList(it) }
    }
}
