/*
 * Carries a hostel's student counts along with a date and a day string from JSON, and writes them
 * to a Parcel as four ints followed by two strings. createFromParcel reads them back in exactly
 * that order, so adding or moving a field means changing both methods the same way.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HostelDetailRation(
    @SerializedName("AbsentStudents")
    val absentStudents: Int,
    @SerializedName("PresentStudnets")
    val presentStudents: Int,
    @SerializedName("SL_No")
    val hostelId: Int,
    @SerializedName("TotalStudents")
    val totalStudents: Int,
    @SerializedName("toDate")
    val todayDate: String,
    @SerializedName("toDay")
    val todayDay: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(absentStudents)
        parcel.writeInt(presentStudents)
        parcel.writeInt(hostelId)
        parcel.writeInt(totalStudents)
        parcel.writeString(todayDate)
        parcel.writeString(todayDay)
    }

    companion object CREATOR : Parcelable.Creator<HostelDetailRation> {
        override fun createFromParcel(parcel: Parcel): HostelDetailRation {
            // Kotlin evaluates named arguments in the order they are written, so this list, not
            // the constructor, fixes the read order. Swapping two of the int lines would silently
            // swap their values.
            return HostelDetailRation(
                absentStudents = parcel.readInt(),
                presentStudents = parcel.readInt(),
                hostelId = parcel.readInt(),
                totalStudents = parcel.readInt(),
                todayDate = parcel.readString()!!,
                todayDay = parcel.readString()!!,

                )
        }

        override fun newArray(size: Int): Array<HostelDetailRation?> {
            return arrayOfNulls(size)
        }
    }
}
