package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudentAttendanceDetailResponseNew(
    @SerializedName("StudentAttendanceList") val studentDetails: ArrayList<StudentAttendanceDetail>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = studentDetails
        // A presence flag, then the size and the items
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each item writes its own fields inline. Any change to the StudentAttendanceDetail
                // layout must stay in step with StudentAttendanceDetail.CREATOR, which reads them back
                // here.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StudentAttendanceDetailResponseNew> {
        override fun createFromParcel(parcel: Parcel): StudentAttendanceDetailResponseNew {
            // The presence flag decides null versus a list. A zero count still gives a non-null
            // empty list, as the writer saw it.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<StudentAttendanceDetail>(size)
                repeat(size) { items.add(StudentAttendanceDetail.CREATOR.createFromParcel(parcel)) }
                items
            }
            return StudentAttendanceDetailResponseNew(list)
        }

        override fun newArray(size: Int): Array<StudentAttendanceDetailResponseNew?> {
            return arrayOfNulls(size)
        }
    }
}
