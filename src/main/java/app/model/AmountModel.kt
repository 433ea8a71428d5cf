package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One row of TenderAssignment_EditScreenData: the work a tender is assigned for, shown in the
 * header of the tender detail screen.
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
    @SerializedName("TenderStatus") val tenderStatus: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(proposalWorkID)
        listOf(financialYear, workAgencyName, schemeName, workName).forEach(parcel::writeString)
        parcel.writeValue(workAmount)
        listOf(asNumber, tsNumber, fsNumber, workDistrictName, workBlockName, tenderStatus).forEach(parcel::writeString)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AmountModel> {
        override fun createFromParcel(parcel: Parcel) = AmountModel(parcel)
        override fun newArray(size: Int): Array<AmountModel?> = arrayOfNulls(size)
    }
}
