/*
 * Carries one student's attendance row from Gson-mapped keys and parcels it between Android
 * components. writeToParcel and CREATOR.createFromParcel use the same field order, and HostelID,
 * Is_Attend and reportedAttendance are each prefixed by a 0/1 presence flag. There is no equals or
 * hashCode override, so two records compare by identity.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Is_Attend and reportedAttendance are the mutable fields. Fathers_Name, HostelID and Class_ID
 * have no getters and are only carried through the parcel. reportedAttendance has no serialized
 * name.
 */
class StudentRecord(
    @SerializedName("Student_Id")
    private val Student_Id: String,
    @SerializedName("Student_Name")
    private val Student_Name: String,
    @SerializedName("Fathers_Name")
    private val Fathers_Name: String,
    @SerializedName("HostelID")
    private val HostelID: Int?,
    @SerializedName("Class_ID")
    private val Class_ID: String,
    @SerializedName("Class_Name")
    private val Class_Name: String,
    @SerializedName("Is_Attend")
    private var Is_Attend: Int?,
    var reportedAttendance: Int?

) : Parcelable {

    fun getClassName(): String = Class_Name

    fun getIsAttend(): Int? = Is_Attend

    fun getStudentId(): String = Student_Id

    fun getStudentName(): String = Student_Name

    override fun describeContents(): Int = 0

    fun setIsAttend(isAttend: Int?) {
        Is_Attend = isAttend
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Student_Id)
        out.writeString(Student_Name)
        out.writeString(Fathers_Name)
        if (HostelID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(HostelID)
        }
        out.writeString(Class_ID)
        out.writeString(Class_Name)
        if (Is_Attend == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is required because Is_Attend is a var, which blocks smart casting after the
            // null check.
            out.writeInt(Is_Attend!!)
        }
        if (reportedAttendance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reportedAttendance!!)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android needs
     * for unparceling. The reads mirror the write order exactly.
     */
    companion object CREATOR : Parcelable.Creator<StudentRecord> {
        override fun createFromParcel(parcel: Parcel): StudentRecord {
            return StudentRecord(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<StudentRecord?> {
            return arrayOfNulls(size)
        }
    }
}
