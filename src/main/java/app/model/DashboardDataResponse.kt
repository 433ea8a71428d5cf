package app.model

import ga.b_2

/**
 * Every list is nullable and defaults to null, so each needs a null check apart from its
 * emptiness. Two lists share DashboardWorkProgressData.
 */
data class DashboardDataResponse (
    @b_2("Dash_CountList")
    val masterCount : ArrayList<DashCount>? = null,

    @b_2("Dash_DistrictWiseWorkStatus")
    val districtWiseWorkStatus : ArrayList<DashboardWorkProgressData>? = null,

    @b_2("Dash_FSFundTransfer")
    val fsFundTransferData : ArrayList<DashFsFundTransferData>? = null,

    @b_2("Dash_FSFundTransfer_Amount")
    val fsFundTransferAmount : ArrayList<DashFsFundTransferAmount>? = null,

    @b_2("Dash_WorkPendingStatus")
    val workPendingStatus : ArrayList<DashWorkPendingItem>? = null,

    @b_2("Dash_WorkProgress")
    val workProgressStatus : ArrayList<DashboardWorkProgressData>? = null,

    @b_2("Dash_WorksStatus")
    val worksStatusFYList : ArrayList<DashWorksStatusData>? = null,
)
