/*
 * Holds one class's details. Gson fills it from the JSON keys in the annotations, and Android
 * components can pass it along as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same four values in the same order: availableStudents, classId, className, hostelId.
 * Changing one side without the other shifts every later read.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassDetail(
        @SerializedName("Available_Students_InClass") private val availableStudents: Int,
        @SerializedName("HostelID") private val hostelId: Int,
        @SerializedName("Class_ID") private val classId: String,
        @SerializedName("Class_Name") private val className: String
        ) : Parcelable {
    fun getAvailableStudents(): Int = availableStudents

    fun getClassId(): String = classId

    fun getHostelId(): Int = hostelId

    // Combines the fields as availableStudents, classId, className, hostelId
    override fun hashCode(): Int {
        var result = availableStudents.hashCode()
        result = 31 * result + classId.hashCode()
        result = 31 * result + className.hashCode()
        // Int arithmetic wraps on overflow, so the result is always a valid Int. For example,
        // availableStudents 2 and hostelId 5 give ((2*31 + classId hash)*31 + className hash)*31 +
        // 5.
        return 31 * result + hostelId.hashCode()
    }

    override fun toString(): String {
        return "ClassDetail(availableStudents=$availableStudents, classId=$classId, className=$className, hostelId=$hostelId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(availableStudents)
        out.writeString(classId)
        out.writeString(className)
        out.writeInt(hostelId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<ClassDetail> {
        override fun createFromParcel(parcel: Parcel): ClassDetail {
            val availableStudents = parcel.readInt()
            // The !! throws if a null string was written at this position.
            val classId = parcel.readString()!!
            val className = parcel.readString()!!
            val hostelId = parcel.readInt()
            // The values are read in parcel order but passed in constructor order, which puts
            // hostelId second.
            return ClassDetail(availableStudents, hostelId, classId, className)
        }

        override fun newArray(size: Int): Array<ClassDetail?> = arrayOfNulls(size)
    }
}
