/*
 * Gson fills each report row from its JSON keys, and the row crosses screens as a Parcelable: the
 * int id first, then the five strings in declaration order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One submitted form report of the inspection list (getInspecitonList): the form's id and name, and who filed it for which hostel. */
data class HostelStudentItem(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("FormName") val name: String? = null,
    @SerializedName("HostelId") val hostelId: String? = null,
    @SerializedName("WardenName") val wardenName: String? = null,
    @SerializedName("StudentName") val studentName: String? = null,
    @SerializedName("Detail") val detail: String? = null
) : Parcelable {
    /**
     * A null name shows as an empty string rather than "null".
     */
    override fun toString(): String = name.orEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        listOf(name, hostelId, wardenName, studentName, detail).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HostelStudentItem> {
        /**
         * Reads back in the order writeToParcel writes; the positional arguments follow the
         * constructor's parameter order, so reordering either side shifts the strings.
         */
        override fun createFromParcel(parcel: Parcel) = HostelStudentItem(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<HostelStudentItem?> = arrayOfNulls(size)
    }
}
