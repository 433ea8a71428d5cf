/*
 * Gson target for the dashboard response, mapping each JSON array key to a nullable list of
 * summary rows. Any key missing from the JSON leaves its list null, so readers must null-check
 * each one.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DashboardDataResponse (
    @SerializedName("Dash_CountList")
    val masterCount : ArrayList<DashCount>? = null,

    @SerializedName("Dash_DistrictWiseWorkStatus")
    val districtWiseWorkStatus : ArrayList<DashboardWorkProgressData>? = null,

    @SerializedName("Dash_FSFundTransfer")
    val fsFundTransferData : ArrayList<DashFSFundTransferData>? = null,

    @SerializedName("Dash_FSFundTransfer_Amount")
    val fsFundTransferAmount : ArrayList<DashFSFundTransferAmount>? = null,

    @SerializedName("Dash_WorkPendingStatus")
    val workPendingStatus : ArrayList<DashWorkPendingItem>? = null,

    @SerializedName("Dash_WorkProgress")
    val workProgressStatus : ArrayList<DashboardWorkProgressData>? = null,

    @SerializedName("Dash_WorksStatus")
    val worksStatusFYList : ArrayList<DashWorksStatusData>? = null,
)
