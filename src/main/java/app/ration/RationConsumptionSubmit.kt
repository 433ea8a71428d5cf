package app.ration

import api.safeApiCall
import app.model.BaseApiModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class RationConsumptionSubmit(
    private val repository: RationRepository,
    private val params: RationParamsData
) {
    suspend operator fun invoke(): Any = safeApiCall(repository.context, BaseApiModel::class.java) {
        HashMap<String, Any?>().apply {
            // Null ids and attendance values are still put, so every key is present in the map.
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

            // Items are added in list order, one object each. An empty list still sends an empty
            // array.
            val recipeJsonArray = JsonArray()
            params.eRationConsList.forEach {
                val recipeDetailJson = JsonObject().apply {
                    // These values come from each item, not from params, so they can differ from
                    // the top-level fields.
                    addProperty("rConsDetailId", it.rConsDetailId)
                    addProperty("ItemId", it.itemIdValue)
                    addProperty("ItemName", it.itemName)
                    addProperty("ItemTypeId", it.itemTypeId)
                    addProperty("ItemType", it.itemType)
                    addProperty("Unit_ID", it.unitID)
                    addProperty("Unit_Name", it.unitName)
                    addProperty("BalQty", it.availableBalance)
                    addProperty("DayId", it.dayId)
                    addProperty("AuthQty", it.authQty)
                    // The names differ from the keys: totalActualConsAsAtte becomes
                    // TotalConsAsAtten, and consumptionReported becomes TotalActualCons.
                    addProperty("TotalConsAsAtten", it.totalActualConsAsAtte)
                    addProperty("LastDayEveAttan", it.lastDayEveAttendance)
                    addProperty("toDayMornAttan", it.todayMornAttendance)
                    addProperty("toDayEveAttan", it.todayEveAttendance)
                    addProperty("TotalActualCons", it.consumptionReported)
                    addProperty("Remarks", it.remarks)
                    addProperty("ssoId", it.ssoId)
                }
                recipeJsonArray.add(recipeDetailJson)
            }
            // A Gson JsonArray sits in the same map as the plain values.
            put("eRationConsList",recipeJsonArray)

        }.let { requestBody ->
            repository.apiService.submitDailyRationConsumption(requestBody)
        }
    }
}
