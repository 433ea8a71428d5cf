/*
 * Wraps an optional list of StudentInfo entries from the JSON key StudentAttendanceList and
 * parcels it as a flag, the count, and then each entry, written by StudentInfo's own writeToParcel
 * and read back by its CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudentAttendanceListResponse(
    @SerializedName("StudentAttendanceList")
    val studentAttendanceList: ArrayList<StudentInfo>? = null
): Parcelable {
    /**
     * A flag of 0 restores null; otherwise the count sizes the list and that many entries are read
     * in turn, so an empty list comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<StudentInfo>(size).apply {
                for (i in 0 until size) {
                    add(StudentInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and then each item
        val list = studentAttendanceList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Entries follow each other with no separators, so the count written above is what
            // tells the reader where to stop.
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentAttendanceListResponse> {
        override fun createFromParcel(parcel: Parcel): StudentAttendanceListResponse {
            return StudentAttendanceListResponse(parcel)
        }

        override fun newArray(size: Int): Array<StudentAttendanceListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
