package app.model

import com.google.gson.annotations.SerializedName

/** One work of WorkDetailsById, as the TS and work detail screens read it. */
data class SanctionDetail(
    @SerializedName("ProposalWorkID") val tsId: String? = null,
    @SerializedName("Work_Name") val workName: String? = null,
    @SerializedName("WorkStatusID") val workStatusId: String? = null,
    @SerializedName("TotalExpenditure") val totalExpenditure: Double = 0.0,
    @SerializedName("\u030cTS_Area_Latitude") val latitude: String? = null,
    @SerializedName("TS_Area_Longitude") val longitude: String? = null,
) {
    /** The work's tender is looked up by the work's id. */
    val tenderId: String? get() = tsId
}
