/*
 * Holds the "StudentAttendanceList" array from a JSON response as StudentRecord items. It parcels
 * them with a flag, count and items layout, which keeps a null list distinct from an empty one.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionStudentDetailResponse(
    @SerializedName("StudentAttendanceList")
    val studentDetails:  ArrayList<StudentRecord>? = null
) : Parcelable{

    constructor(parcel: Parcel) : this(
        // A zero flag marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<StudentRecord>(size)
            for (index in 0 until size) {
                // Each record is rebuilt by StudentRecord.CREATOR, which must consume exactly the
                // fields that record's writeToParcel emitted. Otherwise every later record is read
                // from the wrong position in the parcel.
                list.add(StudentRecord.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val details = studentDetails
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (item in details) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionStudentDetailResponse> {
        override fun createFromParcel(parcel: Parcel): SessionStudentDetailResponse {
            return SessionStudentDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<SessionStudentDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
