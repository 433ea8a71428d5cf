/*
 * Holds one student's attendance row for a class, which Gson fills from the JSON keys named in
 * @SerializedName, with read-only getters over private fields. As a Parcelable it passes between
 * Android components. writeToParcel and createFromParcel share one field order, starting with the
 * three student strings, and that order differs from the constructor's.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StudentAttendanceDetail(
    @SerializedName("HostelID")
     private val HostelID: Int?,
    @SerializedName("Is_Attend")
    private var Is_Attend: Int?,
    @SerializedName("Student_Id")
    private val Student_Id: String,
    @SerializedName("Student_Name")
    private val Student_Name: String,
    @SerializedName("Fathers_Name")
    private val Fathers_Name: String,
    @SerializedName("Class_ID")
    private val Class_ID: String,
    @SerializedName("Class_Name")
    private val Class_Name: String
) : Parcelable {
    // Getter methods
    val className: String
        get()=Class_Name
    val classId: String
        get() = Class_ID
    val fathersName: String
        get() = Fathers_Name
    /**
     * This value can be null. It round-trips through the parcel as null by way of the presence
     * flag.
     */
    val isAttend: Int?
        get()=Is_Attend
    val studentId: String
        get() = Student_Id
    val studentName: String
        get() = Student_Name

    // Parcelable implementation
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Student_Id)
        out.writeString(Student_Name)
        out.writeString(Fathers_Name)
        // A nullable int is written as a presence flag followed by the value
        if (HostelID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(HostelID)
        }
        out.writeString(Class_ID)
        out.writeString(Class_Name)
        // Is_Attend is a var, so Kotlin cannot smart-cast it after a null check. Copying it into a
        // local val lets writeInt receive a non-null Int.
        val attend = Is_Attend
        if (attend == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attend)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentAttendanceDetail> {
        override fun createFromParcel(parcel: Parcel): StudentAttendanceDetail {
            // Kotlin evaluates named arguments in the order written, not in parameter order, so
            // these reads consume the parcel in the same sequence writeToParcel used. Each flag
            // read decides whether a second readInt follows. For example, a flag of 0 gives null
            // and reads nothing more, so the next read lands on Class_ID.
            return StudentAttendanceDetail(
                Student_Id = parcel.readString()!!,
                Student_Name = parcel.readString()!!,
                Fathers_Name = parcel.readString()!!,
                HostelID = if (parcel.readInt() == 0) null else parcel.readInt(),
                Class_ID = parcel.readString()!!,
                Class_Name = parcel.readString()!!,
                Is_Attend = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StudentAttendanceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
