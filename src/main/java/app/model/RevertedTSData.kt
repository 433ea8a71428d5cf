package app.model

import android.os.Parcel
import android.os.Parcelable
import app.datepicker.convertFullDateToAppDateFormat
import app.utils.StringUtils
import ga.b_2

data class RevertedTSData(
    @b_2("DepartmentASId")
    private val asId: Int,
    @b_2("DepartmentTSRevert_Date")
    private val revertDate: String,
    @b_2("DepartmentTSRevert_Remark")
    val revertRemark: String,
    @b_2("DepartmentTS_Amount")
    private val tsAmount: String,
    @b_2("DepartmentTS_Date")
    private val tsDate: String,
    @b_2("DepartmentTS_Documents")
    val tsDocuments: String?,
    @b_2("DepartmentTS_Location")
    val location: String,
    @b_2("DepartmentTS_Number")
    val tsNumber: String,
    @b_2("DepartmentTS_latitude")
    private val latitude: String,
    @b_2("DepartmentTS_longitude")
    private val longitude: String,
    @b_2("ProposalWorkID")
    private val proposalWorkID: Int,
    @b_2("TSRevertId")
    private val revertedTSId: Int
): Parcelable {

    val amountValue: Double get() = StringUtils.parseDouble(tsAmount)

    /**
     * Both formatted dates are recomputed on each access from the stored raw strings.
     */
    val tsDateFormatted get() = tsDate.convertFullDateToAppDateFormat()

    val revertDateFormatted get() = revertDate.convertFullDateToAppDateFormat()

    override fun describeContents() = 0

    /**
     * Field order here must match the argument order in createFromParcel exactly; moving one write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(asId)
        parcel.writeString(revertDate)
        parcel.writeString(revertRemark)
        parcel.writeString(tsAmount)
        parcel.writeString(tsDate)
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
         * All strings but tsDocuments are read with !!, which holds because those properties are
         * non-null when written; tsDocuments alone may round-trip as null.
         */
        override fun createFromParcel(parcel: Parcel) = RevertedTSData(parcel.readInt(),
            parcel.readString()!!,parcel.readString()!!,
            parcel.readString()!!,parcel.readString()!!,parcel.readString(),
            parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
            parcel.readInt(),parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<RevertedTSData?>(size)
    }
}
