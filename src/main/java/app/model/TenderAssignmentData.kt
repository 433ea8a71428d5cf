/*
 * Describes one tender work item as Gson maps it from JSON. It offers display strings that pair
 * each number with its date, and a hand-written Parcelable layout. The three date fields are
 * private and reach callers only through those paired strings. The parcel constructor must read
 * the thirteen fields in the order writeToParcel writes them, and proposalWorkID and workAmount
 * are each preceded by a 1 or 0 presence flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TenderAssignmentData(
    @SerializedName("AS_Date")
    private val asDate: String?,
    @SerializedName("AS_Number")
    val asNumber: String?,
    @SerializedName("FS_Date")
    private val fsDate: String?,
    @SerializedName("FS_Number")
    val fsNumber: String?,
    @SerializedName("ProposalWorkID")
    val proposalWorkID: Int?,
    @SerializedName("TS_Date")
    private val tsDate: String?,
    @SerializedName("TS_Number")
    val tsNumber: String?,
    @SerializedName("TenderStatus")
    val tenderStatus: String?,
    @SerializedName("Work_AgencyName")
    val workAgencyName: String?,
    @SerializedName("Work_Amount")
    val workAmount: Double?,
    @SerializedName("Work_BlockName")
    val workBlockName: String?,
    @SerializedName("Work_DistrictName")
    val workDistrictName: String?,
    @SerializedName("Work_Name")
    val workName: String?
) : Parcelable {

    /**
     * String templates render null as the text "null", so an asNumber of "12" with no asDate gives
     * "12 / null". The same holds for the other two pairs. Each call builds the string again.
     */
    val asNumberAndDate: String
        get() = "$asNumber / $asDate"

    val fsNumberAndDate: String
        get() = "$fsNumber / $fsDate"

    val tsNumberAndDate: String
        get() = "$tsNumber / $tsDate"

    // Nullable numbers are preceded by a flag: 0 for null, otherwise the value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * A workAmount of 2500.0 is written as the int 1 followed by the double, and a null amount as
     * a lone 0. The constructor checks the double's flag with != 0 and the int's flag with == 0.
     * Both check the flag before reading the value, so proposalWorkID and workAmount read back in
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(asDate)
        parcel.writeString(asNumber)
        parcel.writeString(fsDate)
        parcel.writeString(fsNumber)
        if (proposalWorkID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(proposalWorkID)
        }
        parcel.writeString(tsDate)
        parcel.writeString(tsNumber)
        parcel.writeString(tenderStatus)
        parcel.writeString(workAgencyName)
        if (workAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(workAmount)
        }
        parcel.writeString(workBlockName)
        parcel.writeString(workDistrictName)
        parcel.writeString(workName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenderAssignmentData> {
        override fun createFromParcel(parcel: Parcel): TenderAssignmentData {
            return TenderAssignmentData(parcel)
        }

        override fun newArray(size: Int): Array<TenderAssignmentData?> {
            return arrayOfNulls(size)
        }
    }

}
