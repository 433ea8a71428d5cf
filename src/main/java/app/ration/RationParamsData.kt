/*
 * Holds the header values and item list that RationConsumptionSubmit copies into its request body.
 */
package app.ration

import app.model.RationItemData

/**
 * Nullable fields are passed into the request map unchanged, with nulls included.
 */
data class RationParamsData(
    val consumptionDate: String,
    val consumptionYear: String = "2024-2025",
    val dayId: Int,
    val hostelID: Int,
    val lastDayEveningAttendance: Int?,
    val remarks: String = "",
    val eRationConsList: ArrayList<RationItemData>,
    val rConsDetailId: Int?,
    val rConsMasterId: Int?,
    val ssoId: String,
    val todayEveningAttendance: Int?,
    val todayMorningAttendance: Int?,
)
