/*
 * Represents one student row from Gson, with father's name, hostel, id, name, class and
 * attendance, and moves it through a Parcel. The Parcel constructor reads seven values in the same
 * order writeToParcel writes them, and each of the two nullable Ints has a flag int before its
 * value. The class id and student id can be changed through setClassId and resetStudentId.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudentInfo(
    @SerializedName("Fathers_Name")
    private val fatherName: String,
    @SerializedName("HostelID")
    private val hostelId: Int,
    @SerializedName("Student_Id")
    private var studentId: String,
    @SerializedName("Student_Name")
    private val studentName: String,
    @SerializedName("Class_ID")
    private var classId: Int?,
    val isPresent: Boolean,
    @SerializedName("Is_Attend")
    private val isAttend: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()

    )

    fun getStudentLabel(): String {
        return "$studentName / $fatherName"
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getStudentId(): String {
        return studentId
    }

    fun getStudentName(): String {
        return studentName
    }

    fun getClassId(): Int? {
        return classId
    }

    fun getHostelId(): Int {
        return hostelId
    }

    fun getFatherName(): String {
        return fatherName
    }

    fun getIsAttend(): Int? {
        return isAttend
    }

    fun isAttended(): Boolean {
        // True only for exactly 1; null, 0 or any other value gives false.
        return isAttend == 1
    }

    fun setClassId(classId: Int?) {
        this.classId = classId
    }

    fun resetStudentId() {
        // studentId is part of the data-class equals and hashCode, so after this call the instance
        // no longer equals a copy taken before it.
        this.studentId = "0"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fatherName)
        parcel.writeInt(hostelId)
        parcel.writeString(studentId)
        parcel.writeString(studentName)
        if (classId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classId!!)
        }
        parcel.writeInt(if (isPresent) 1 else 0)
        if (isAttend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAttend)
        }
    }

    companion object CREATOR : Parcelable.Creator<StudentInfo> {
        override fun createFromParcel(parcel: Parcel): StudentInfo {
            return StudentInfo(parcel)
        }

        override fun newArray(size: Int): Array<StudentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
