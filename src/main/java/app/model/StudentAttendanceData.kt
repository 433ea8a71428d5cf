/*
 * Represents one student's attendance entry. It combines the fields Gson fills from JSON with
 * local state: a timestamp, a morning flag, upload, presence and marked flags, the submitter and
 * the attendance date. The short constructor builds a fresh entry with default flags. The Parcel
 * constructor and writeToParcel move all thirteen fields in one fixed order, with booleans as 1 or
 * 0 and nullable Ints as a flag followed by the value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudentAttendanceData(
    @SerializedName("Student_Id")
    val studentId: String,
    @SerializedName("HostelID")
    val hostelId: Int,
    @SerializedName("Class_ID")
    var classId: Int?,
    @SerializedName("Is_Attend")
    val isAttend: Int?,
    @SerializedName("Fathers_Name")
    val fatherName: String,
    @SerializedName("Student_Name")
    val studentName: String, val dateTimeStamp: Long,
    val isMorning: Boolean = true,
    val isUploadedOnServer: Boolean = false,
    val submittedBy: String?,
    var isPresent: Boolean = false,
    val attendanceDate: String?,
    val isAttendanceMarked: Boolean = false
) : Parcelable {
    /**
     * Spells out the defaults: isMorning is true, and isUploadedOnServer, isPresent and
     * isAttendanceMarked are false.
     */
    constructor(
        studentId: String,
        hostelId: Int,
        classId: Int?,
        isAttend: Int?,
        fatherName: String,
        studentName: String,
        dateTimeStamp: Long,
        submittedBy: String?,
        attendanceDate: String?
    ) : this(
        studentId,
        hostelId,
        classId,
        isAttend,
        fatherName,
        studentName,
        dateTimeStamp,
        true,
        false,
        submittedBy,
        false,
        attendanceDate,
        false
    )
    /**
     * The read order mirrors writeToParcel. Each boolean is true for any non-zero int, so the 1
     * written for true reads back as true and 0 as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentId)
        parcel.writeInt(hostelId)
        // Nullable Ints are written as a presence flag followed by the value
        val classId = this.classId
        if (classId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classId)
        }
        if (isAttend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAttend)
        }
        parcel.writeString(fatherName)
        parcel.writeString(studentName)
        parcel.writeLong(dateTimeStamp)
        parcel.writeInt(if (isMorning) 1 else 0)
        parcel.writeInt(if (isUploadedOnServer) 1 else 0)

        parcel.writeString(submittedBy)
        parcel.writeInt(if (isPresent) 1 else 0)
        parcel.writeString(attendanceDate)
        parcel.writeInt(if (isAttendanceMarked) 1 else 0)
    }
    /**
     * Joins the student's and father's names with a slash. For example, "X" and "Y" give "X / Y".
     */
    fun getDisplayName():String {
        return studentName.plus(" / ").plus(fatherName)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentAttendanceData> {
        override fun createFromParcel(parcel: Parcel): StudentAttendanceData {
            return StudentAttendanceData(parcel)
        }

        override fun newArray(size: Int): Array<StudentAttendanceData?> {
            return arrayOfNulls(size)
        }
    }
}
