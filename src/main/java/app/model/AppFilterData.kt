package app.model

import com.google.gson.annotations.SerializedName

/** The works module's filter masters (SM_MobileAppApi/AppMasterData). */
data class AppFilterData(
    @SerializedName("MASTER_YEAR") val masterYear: ArrayList<FinancialYear2>? = null,
    @SerializedName("MASTER_DISTRICT") val masterDistrict: ArrayList<District>? = null,
    @SerializedName("MASTER_SECTOR") val masterSector: ArrayList<Department>? = null,
    @SerializedName("MASTER_AGENCY") val masterAgency: ArrayList<Agency2>? = null,
    @SerializedName("MASTER_APPROVAL_STATUS") val masterApprovalStatus: ArrayList<ProposalStatus>? = null,
    @SerializedName("MASTER_WORK_STATUS") val masterWorkStatus: ArrayList<WorkStatus>? = null,
    @SerializedName("MASTER_SIMPLE_YEAR") val masterSimpleYear: ArrayList<YearData>? = null,
    @SerializedName("MASTER_MONTH") val masterMonth: ArrayList<MonthItem>? = null,
    @SerializedName("MASTER_AGENCY_LEVEL_ONE") val masterAgencyLevelOneList: ArrayList<Agency>? = null,
    @SerializedName("MASTER_TENDER_STATUS") val masterTenderStatusList: ArrayList<TenderStatus>? = null,
)
