package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One row of TenderAssignment_EditScreenData: the work a tender is assigned for, shown in the
 * header of the tender detail screen, and the tender, its work order and its contractor as the
 * screen's forms show them.
 */
data class AmountModel(
    @SerializedName("ProposalWorkID") val proposalWorkID: Int? = null,
    @SerializedName("FYear") val financialYear: String? = null,
    @SerializedName("Work_AgencyName") val workAgencyName: String? = null,
    @SerializedName("SchemeName") val schemeName: String? = null,
    @SerializedName("Work_Name") val workName: String? = null,
    @SerializedName("Work_Amount") val workAmount: Double? = null,
    @SerializedName("AS_Number") val asNumber: String? = null,
    @SerializedName("TS_Number") val tsNumber: String? = null,
    @SerializedName("FS_Number") val fsNumber: String? = null,
    @SerializedName("Work_DistrictName") val workDistrictName: String? = null,
    @SerializedName("Work_BlockName") val workBlockName: String? = null,
    @SerializedName("TenderStatus") val tenderStatus: String? = null,
    // the tender
    @SerializedName("TenderFor") val tenderName: String? = null,
    @SerializedName("TenderAmount") val amount: Double? = null,
    @SerializedName("TenderOpeningDate") val tenderOpening: String? = null,
    @SerializedName("TenderOpenedDate") val tenderOpened: String? = null,
    // the work order
    @SerializedName("WorkOrderDate") val workOrderDate: String? = null,
    @SerializedName("TotalSanctionAmount") val totalSanctionAmount: String? = null,
    @SerializedName("AddedBy") val userName: String? = null,
    // the contractor
    @SerializedName("ContractorFirstName") val firstName: String? = null,
    @SerializedName("ContractorLastName") val lastName: String? = null,
    @SerializedName("ContractorPAN") val pan: String? = null,
    @SerializedName("ContractorMobile") val mobile: String? = null,
    @SerializedName("ContractorAddress") val address: String? = null,
    @SerializedName("ContractorEmail") val email: String? = null,
) : Parcelable {
    val amountString: String? get() = amount?.toString()

    // The fields travel as the JSON they came in.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AmountModel> {
        override fun createFromParcel(parcel: Parcel): AmountModel = Gson().fromJson(parcel.readString(), AmountModel::class.java)

        override fun newArray(size: Int): Array<AmountModel?> = arrayOfNulls(size)
    }
}
