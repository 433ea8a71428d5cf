package app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenvetro.worksschememonitoring.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One tender assignment as its edit screen shows it (TenderAssignment_EditScreenData): the tender,
 * its work order and its contractor.
 */
class AmountModel(
    @SerializedName("TenderFor") val tenderName: String? = null,
    @SerializedName("TenderAmount") val amount: Double? = null,
    @SerializedName("TenderOpeningDate") val tenderOpening: String? = null,
    @SerializedName("TenderOpenedDate") val tenderOpened: String? = null,
    @SerializedName("TenderStatus") val status: String? = null,
    @SerializedName("TenderFloatedDate") private val floatedDate: String? = null,
    @SerializedName("TenderDescription") val description: String? = null,
    @SerializedName("TenderDocumentNo") val documentNo: String? = null,
    @SerializedName("MilestoneName") val milestone: String? = null,
    @SerializedName("BidOpenedLabel") val label: String? = null,
    @SerializedName("TenderRemark") val remarks: String? = null,
    @SerializedName("AddedOnDate") val footer: String? = null,
    @SerializedName("WorkOrderDate") val workOrderDate: String? = null,
    @SerializedName("Work_Name") val workName: String? = null,
    @SerializedName("TotalSanctionAmount") val totalSanctionAmount: String? = null,
    @SerializedName("AddedBy") val userName: String? = null,
    @SerializedName("ContractorFirstName") val firstName: String? = null,
    @SerializedName("ContractorLastName") val lastName: String? = null,
    @SerializedName("ContractorPAN") val pan: String? = null,
    @SerializedName("ContractorMobile") val mobile: String? = null,
    @SerializedName("ContractorAddress") val address: String? = null,
    @SerializedName("ContractorEmail") val email: String? = null,
) : Parcelable {
    val amountString: String? get() = amount?.toString()

    fun getDisplayTitle(context: Context): String = tenderName ?: context.getString(R.string.not_available)

    fun getFormattedDate(context: Context): String = floatedDate ?: context.getString(R.string.not_available)

    fun getFormattedAmount(context: Context): String = context.getString(R.string.expenditure_amount, amount ?: 0.0)

    // The fields travel as the JSON they came in.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AmountModel> {
        override fun createFromParcel(parcel: Parcel): AmountModel = Gson().fromJson(parcel.readString(), AmountModel::class.java)

        override fun newArray(size: Int): Array<AmountModel?> = arrayOfNulls(size)
    }
}
