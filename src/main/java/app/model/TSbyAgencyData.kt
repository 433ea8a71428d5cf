/*
 * Holds one proposal-work record that Gson maps from JSON and passes it through a Parcel.
 * writeToParcel writes ten fields in declaration order, and the creator rebuilds them by reading
 * in exactly that order. Adding, removing or moving a field therefore means changing both places.
 * Strings are written as they are, while the nullable Int and Double each go behind a presence
 * flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TSbyAgencyData(
    @SerializedName("ApprovalStatus")
    val approvalStatus: String?,
    @SerializedName("DepartmentAS_Date")
    val departmentASDate: String?,
    @SerializedName("DepartmentAS_Number")
    val departmentASNumber: String?,
    @SerializedName("ProposalWorkID")
    val proposalWorkID: Int?,
    @SerializedName("Work_AgencyName")
    private val workAgencyName: String?,
    @SerializedName("Work_Amount")
    val workAmount: Double?,
    @SerializedName("Work_DistrictName")
    val workDistrictName: String?,
    @SerializedName("Work_Name")
    val workName: String?,
    @SerializedName("TS_Number")
    val tsNumber: String?,
    @SerializedName("FS_Number")
    val fsNumber: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = TSbyAgencyDataParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(approvalStatus)
        dest.writeString(departmentASDate)
        dest.writeString(departmentASNumber)
        // Flag 0 means null. Flag 1 comes before the id, so a reader must consume two ints when
        // the id is present.
        if (proposalWorkID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(proposalWorkID)
        }

        dest.writeString(workAgencyName)
        // The amount uses the same flag scheme, but its value is written as a double.
        if (workAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(workAmount)
        }

        dest.writeString(workDistrictName)
        dest.writeString(workName)
        dest.writeString(tsNumber)
        dest.writeString(fsNumber)
    }

    class TSbyAgencyDataParcelCreator : Parcelable.Creator<TSbyAgencyData> {
        /**
         * The positional arguments match the write order. Each flag read happens before its value
         * read because Kotlin evaluates arguments left to right.
         */
        override fun createFromParcel(source: Parcel): TSbyAgencyData =
            TSbyAgencyData(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<TSbyAgencyData?> = arrayOfNulls(size)
    }
}
