/*
 * Gson fills one work's sanctions and status from the keys named in the annotations, and many
 * property names differ from those keys (SectorName lands in subtitle, FundingSource in count,
 * Work_DistrictName in name), so the annotation, not the property name, tells what a field holds.
 * Amounts come in mixed types: some are nullable Double, some String, and tsAmount, fsAmount and
 * totalExpenditure are non-null Double defaulting to 0.0. The derived properties read tsId,
 * totalExpenditure and workAmount. The three private fields reach screens only through getters
 * that take a Context so they can fall back to the not_available string.
 */
package app.model

import android.content.Context
import com.fenvetro.worksschememonitoring.R
import com.google.gson.annotations.SerializedName

/**
 * One work of WorkDetailsById, as the TS and work detail screens read it: the scheme, the
 * administrative (AS), GoR, GoI, technical (TS) and financial (FS) sanctions, and the work's own
 * status, place and expenditure. The scheme detail screen hands it to each of its sanction cards,
 * the work detail screen to its header.
 */
data class SanctionDetail(
    // scheme
    @SerializedName("SchemeName") val title: String? = null,
    @SerializedName("SectorName") val subtitle: String? = null,
    @SerializedName("SchemeAmount") val amount: String? = null,
    @SerializedName("FYear") val date: String? = null,
    @SerializedName("BudgetHead") val description: String? = null,
    @SerializedName("FundingSource") val count: String? = null,
    @SerializedName("DepartmentName") val footer: String? = null,
    @SerializedName("SchemeRemark") val remark: String? = null,
    @SerializedName("WorkStatus") val status: String? = null,
    // administrative sanction
    @SerializedName("DepartmentAS_Number") val asNumber: String? = null,
    @SerializedName("DepartmentAS_Date") val asDate: String? = null,
    @SerializedName("DepartmentAS_Amount") val asAmount: Double? = null,
    @SerializedName("Work_AgencyName") val asAgency: String? = null,
    @SerializedName("AS_DistrictName") val asExtraDetail1: String? = null,
    @SerializedName("AS_BlockName") val asExtraDetail2: String? = null,
    @SerializedName("AS_Village") val asExtraDetail3: String? = null,
    @SerializedName("AS_Remark") val asExtraDetail4: String? = null,
    @SerializedName("AS_Document") val asExtraDetail5: String? = null,
    // GoR sanction
    @SerializedName("GoR_Number") val gorCode: String? = null,
    @SerializedName("GoR_Amount") val gorAmount: String? = null,
    @SerializedName("GoR_Date") val gorDate: String? = null,
    @SerializedName("FD_Number") val gorHeader: String? = null,
    @SerializedName("FD_Amount") val gorType: String? = null,
    @SerializedName("BE_Amount") val gorStatus: String? = null,
    @SerializedName("RE_Amount") val gorRemark: String? = null,
    // GoI sanction
    @SerializedName("GoI_Number") val goINo: String? = null,
    @SerializedName("GoI_Date") val goIDate: String? = null,
    @SerializedName("GoI_SanctionAmount") val cSanctionAmount: String? = null,
    @SerializedName("GoI_BEAmount") val cBeAmount: String? = null,
    @SerializedName("State_SanctionAmount") val pSanctionAmount: String? = null,
    @SerializedName("State_BEAmount") val pBeAmount: String? = null,
    // technical sanction
    @SerializedName("TS_Number") val tsNumber: String? = null,
    @SerializedName("TS_Date") val tsDate: String? = null,
    @SerializedName("TS_Amount") val tsAmount: Double = 0.0,
    @SerializedName("TS_Location") val tsTitle: String? = null,
    @SerializedName("TS_LatLong") val tsSubtitle: String? = null,
    @SerializedName("TS_Remark") val tsRemark: String? = null,
    @SerializedName("TS_Status") val tsStatus: String? = null,
    @SerializedName("TS_RevisionCount") val tsCount: String? = null,
    @SerializedName("TS_RevisionText") val revisionText: String? = null,
    @SerializedName("EstimateNumber") val estNumber: String? = null,
    @SerializedName("TS_Document") val tsDoc: String? = null,
    @SerializedName("SitePlan_Document") val sitePlanDoc: String? = null,
    @SerializedName("Drawing_Document") val drawingDoc: String? = null,
    // financial sanction
    @SerializedName("FS_Number") val fsNumber: String? = null,
    @SerializedName("FS_Amount") val fsAmount: Double = 0.0,
    @SerializedName("FS_CompletionDate") val completionDate: String? = null,
    @SerializedName("FS_Remark") val fsRemark: String? = null,
    // the work
    @SerializedName("ProposalWorkID") val tsId: String? = null,
    @SerializedName("Work_Name") val workName: String? = null,
    @SerializedName("WorkAmount") val workAmount: Double? = null,
    @SerializedName("WorkType") val workType: String? = null,
    @SerializedName("Work_DistrictName") val name: String? = null,
    @SerializedName("WorkSummary") val summary: String? = null,
    @SerializedName("WorkCode") private val code: String? = null,
    @SerializedName("Work_MilestoneName") private val header: String? = null,
    @SerializedName("WorkRemark") private val workRemark: String? = null,
    @SerializedName("LastUpdatedDate") val note: String? = null,
    @SerializedName("WorkStatusID") val workStatusId: String? = null,
    @SerializedName("TotalExpenditure") val totalExpenditure: Double = 0.0,
    @SerializedName("\u030cTS_Area_Latitude") val latitude: String? = null,
    @SerializedName("TS_Area_Longitude") val longitude: String? = null,
) {
    /** The work's tender is looked up by the work's id. */
    val tenderId: String? get() = tsId

    // Same value as tenderId: both return the work's ProposalWorkID, so either is null when that
    // key is absent.
    val id: String? get() = tsId

    // Never null: a missing TotalExpenditure leaves the 0.0 default.
    val total: Double get() = totalExpenditure

    // A missing WorkAmount counts as 0.0 here, so a work with no amount and one with amount zero
    // look the same to callers.
    val amountValue: Double get() = workAmount ?: 0.0

    // Uses Double's own toString: 1250000.0 gives "1250000.0", but from ten million up the text
    // turns scientific, so 12500000.0 gives "1.25E7"; a null amount gives "0.0".
    val amountText: String get() = (workAmount ?: 0.0).toString()

    // Only null falls back to the localized not_available text; an empty WorkCode stays an empty
    // string. The Context is needed only to resolve that string resource.
    fun getCode(context: Context): String = code ?: context.getString(R.string.not_available)

    // Same fallback for Work_MilestoneName: null gives the not_available text, and anything else
    // is returned as sent.
    fun getHeader(context: Context): String = header ?: context.getString(R.string.not_available)

    // Same fallback for WorkRemark, the work's own remark rather than FS_Remark or SchemeRemark.
    fun getRemark(context: Context): String = workRemark ?: context.getString(R.string.not_available)
}
