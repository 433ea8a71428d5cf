/*
 * Holds one reverted TS record as parsed from JSON and keeps the raw amount, date, coordinate and
 * id values private. It exposes the amount as a Double and both dates through
 * convertFullDateToAppDateFormat. writeToParcel writes the twelve fields in constructor order, and
 * createFromParcel reads them back in that same order, so adding or reordering a property needs
 * both methods changed together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.datepicker.convertFullDateToAppDateFormat
import app.util.StringUtils
import com.google.gson.annotations.SerializedName

data class RevertedTSData(
    @SerializedName("DepartmentASId")
    private val asId: Int,
    @SerializedName("DepartmentTSRevert_Date")
    private val revertDate: String,
    @SerializedName("DepartmentTSRevert_Remark")
    val revertRemark: String,
    @SerializedName("DepartmentTS_Amount")
    private val tsAmount: String,
    @SerializedName("DepartmentTS_Date")
    private val tsDate: String,
    @SerializedName("DepartmentTS_Documents")
    val tsDocuments: String?,
    @SerializedName("DepartmentTS_Location")
    val location: String,
    @SerializedName("DepartmentTS_Number")
    val tsNumber: String,
    @SerializedName("DepartmentTS_latitude")
    private val latitude: String,
    @SerializedName("DepartmentTS_longitude")
    private val longitude: String,
    @SerializedName("ProposalWorkID")
    private val proposalWorkID: Int,
    @SerializedName("TSRevertId")
    private val revertedTSId: Int
): Parcelable {

    /**
     * The amount is parsed again on every access through StringUtils.parseDouble, while the raw
     * string stays the stored and parcelled form.
     */
    val amountValue: Double get() = StringUtils.parseDouble(tsAmount)

    val tsDateFormatted get() = tsDate.convertFullDateToAppDateFormat()

    val revertDateFormatted get() = revertDate.convertFullDateToAppDateFormat()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(asId)
        parcel.writeString(revertDate)
        parcel.writeString(revertRemark)
        parcel.writeString(tsAmount)
        parcel.writeString(tsDate)
        // tsDocuments is the only nullable field, because writeString accepts null and
        // createFromParcel reads it back without !!.
        parcel.writeString(tsDocuments)
        parcel.writeString(location)
        parcel.writeString(tsNumber)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(proposalWorkID)
        parcel.writeInt(revertedTSId)
    }

    companion object CREATOR : Parcelable.Creator<RevertedTSData> {
        /**
         * Every other string is read with !!, so a parcel holding null for any of them throws
         * NullPointerException while unparcelling. The int fields are non-null, so they need no
         * presence flag.
         */
        override fun createFromParcel(parcel: Parcel) = RevertedTSData(parcel.readInt(),
            parcel.readString()!!,parcel.readString()!!,
            parcel.readString()!!,parcel.readString()!!,parcel.readString(),
            parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
            parcel.readInt(),parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<RevertedTSData?>(size)
    }
}
