/*
 * Holds attendance counts for one class: students present and total students, plus hostel and
 * class identifiers. Gson fills it from the annotated JSON keys, and it travels between Android
 * components as a Parcelable. The parcel layout is classID, className, hostelID, presentStudents,
 * totalStudents. createFromParcel reads that same sequence and then reorders the values for the
 * constructor.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassDetailData(
        @SerializedName("HostelID") private val hostelID: Int,
        @SerializedName("PresentStudnets") private val presentStudents: Int,
        @SerializedName("TotalStudents") private val totalStudents: Int,
        @SerializedName("Class_ID") private val classID: String,
        @SerializedName("Class_Name") private val className: String) : Parcelable {
    fun getClassName(): String = className

    fun getPresentStudents(): Int = presentStudents

    fun getTotalStudents(): Int = totalStudents

    // Combines the fields as classID, className, hostelID, presentStudents, totalStudents
    override fun hashCode(): Int {
        var result = classID.hashCode()
        result = 31 * result + className.hashCode()
        result = 31 * result + hostelID.hashCode()
        result = 31 * result + presentStudents.hashCode()
        // For example, presentStudents 10 and totalStudents 12 make the last two steps (r*31 +
        // 10)*31 + 12, where r is the running hash of the two strings and hostelID. Int overflow
        // wraps silently.
        return 31 * result + totalStudents.hashCode()
    }

    override fun toString(): String {
        return "ClassDetailData(classID=$classID, className=$className, hostelID=$hostelID, presentStudents=$presentStudents, totalStudents=$totalStudents)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classID)
        out.writeString(className)
        out.writeInt(hostelID)
        out.writeInt(presentStudents)
        out.writeInt(totalStudents)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassDetailData> {
        override fun createFromParcel(parcel: Parcel): ClassDetailData {
            // Strings come first because writeToParcel wrote them first. The !! throws if either
            // string was written as null.
            val classID = parcel.readString()!!
            val className = parcel.readString()!!
            val hostelID = parcel.readInt()
            val presentStudents = parcel.readInt()
            val totalStudents = parcel.readInt()
            // The constructor expects hostelID, presentStudents and totalStudents before the two
            // strings, unlike the parcel order.
            return ClassDetailData(hostelID, presentStudents, totalStudents, classID, className)
        }

        override fun newArray(size: Int): Array<ClassDetailData?> {
            return arrayOfNulls(size)
        }
    }


}
