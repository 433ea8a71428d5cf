/*
 * Submits a hostel's ration consumption for one date. Header fields from RationParamsData go into
 * a map, and each entry of eRationConsList becomes a Gson object in an array under the
 * eRationConsList key. The map is then sent to submitDailyRationConsumption inside safeApiCall,
 * with BaseApiModel as the expected class.
 */
package app.ration

import api.safeApiCall
import app.model.BaseApiModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class RationConsumptionSubmit(
    private val repository: RationRepository,
    private val params: RationParamsData
) {
    suspend operator fun invoke() = safeApiCall(repository.context, BaseApiModel::class.java) {
        // Values are Any? because ids and attendance counts may be null; the later cast to
        // HashMap<String, Any> is unchecked, and because of generic erasure any null entries stay
        // in the map.
        HashMap<String, Any?>().apply {
            put("rConsDetailId",params.rConsDetailId)
            put("rConsMasterId",params.rConsMasterId)
            put("ConsumptionDate",params.consumptionDate)
            put("ConsumptionYr",params.consumptionYear)
            put("DayId",params.dayId)
            put("HostelID",params.hostelID)
            put("LastDayEveAttan",params.lastDayEveningAttendance)
            put("toDayEveAttan",params.todayEveningAttendance)
            put("toDayMornAttan",params.todayMorningAttendance)
            put("ssoId",params.ssoId)
            put("Remarks",params.remarks)

            val recipeJsonArray = JsonArray()
            // Items map one to one and keep list order, so two items give a two-element array; an
            // empty list sends an empty array.
            params.eRationConsList.forEach {
                val recipeDetailJson = JsonObject().apply {
                    addProperty("rConsDetailId", it.getRConsDetailId())
                    addProperty("ItemId", it.getItemIdValue())
                    addProperty("ItemName", it.getItemName())
                    addProperty("ItemTypeId", it.getItemTypeId())
                    addProperty("ItemType", it.getItemType())
                    addProperty("Unit_ID", it.getUnitID())
                    addProperty("Unit_Name", it.getUnitName())
                    addProperty("BalQty", it.getAvailableBalance())
                    addProperty("DayId", it.getDayId())
                    addProperty("AuthQty", it.getAuthQty())
                    addProperty("TotalConsAsAtten", it.getTotalActualConsAsAtte())
                    addProperty("LastDayEveAttan", it.getLastDayEveAttendance())
                    addProperty("toDayMornAttan", it.getTodayMornAttendance())
                    addProperty("toDayEveAttan", it.getTodayEveAttendance())
                    // Unlike the other fields, the reported consumption is read from the
                    // consumptionReported property rather than from a getter.
                    addProperty("TotalActualCons", it.consumptionReported)
                    addProperty("Remarks", it.getRemarks())
                    addProperty("ssoId", it.getSsoId())
                }
                recipeJsonArray.add(recipeDetailJson)
            }
            put("eRationConsList",recipeJsonArray)

        }.let { requestBody ->
            @Suppress("UNCHECKED_CAST")
            repository.apiService.submitDailyRationConsumption(requestBody as HashMap<String, Any>)
        }
    }
}
