/*
 * Holds one row of a monthly attendance table: a date, seven per-class attendance strings, a
 * total, and two flags marking the row as a header or a totals row. It is Parcelable, so it can be
 * passed between Android components. The parcel constructor reads values back in exactly the order
 * writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class MonthlyAttendanceModel(
    val date: String,
    val classVIAttendance: String,
    val classVIIAttendance: String,
    val classVIIIAttendance: String,
    val classIXAttendance: String,
    val classXAttendance: String,
    val classXIAttendance: String,
    val classXIIAttendance: String,
    val totalPresent: String,
    val isHeader: Boolean = false,
    val isTotal: Boolean = false
) : Parcelable {
    /**
     * Each readString()!! throws if the parcel holds a null there. That cannot happen for parcels
     * written by writeToParcel, because every string field is non-null. If fields are added or
     * reordered, this list and writeToParcel must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(classVIAttendance)
        parcel.writeString(classVIIAttendance)
        parcel.writeString(classVIIIAttendance)
        parcel.writeString(classIXAttendance)
        parcel.writeString(classXAttendance)
        parcel.writeString(classXIAttendance)
        parcel.writeString(classXIIAttendance)
        parcel.writeString(totalPresent)
        // Booleans are stored as 1 or 0, and the parcel constructor decodes them with != 0.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isTotal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MonthlyAttendanceModel> {
        override fun createFromParcel(parcel: Parcel): MonthlyAttendanceModel {
            return MonthlyAttendanceModel(parcel)
        }

        override fun newArray(size: Int): Array<MonthlyAttendanceModel?> {
            return arrayOfNulls(size)
        }
    }
}
