/*
 * Describes one student's hostel admission application as eight nullable text fields named for
 * Gson, and makes it Parcelable. The "NA" defaults apply only when a caller omits an argument;
 * parcel round trips always pass every argument, so nulls stay null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudentApplication(
    @SerializedName("Applicant_Student_Id")
    val applicantStudentId: String? = "NA",

    @SerializedName("HostelId")
    val hostelId: String? = "NA",

    @SerializedName("Student_Name")
    val studentName: String? = "NA",

    @SerializedName("Hostel_Name")
    val hostelName: String? = "NA",

    @SerializedName("Class_For_Admission")
    val classForAdmission: String? = "NA",

    @SerializedName("Class_For_Admission_Str")
    val ClassForAdmissionStr: String? = "NA",

    @SerializedName("Student_Id")
    val studentId: String? = "NA",

    @SerializedName("Percentage_Last_Class_Obtain")
    val PercentageLastClassObtain: String? = "NA"
) : Parcelable {

    /**
     * Writes the eight strings in constructor order; createFromParcel reads them back
     * positionally, so adding or moving a field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicantStudentId)
        parcel.writeString(hostelId)
        parcel.writeString(studentName)
        parcel.writeString(hostelName)
        parcel.writeString(classForAdmission)
        parcel.writeString(ClassForAdmissionStr)
        parcel.writeString(studentId)
        parcel.writeString(PercentageLastClassObtain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentApplication> {
        override fun createFromParcel(parcel: Parcel): StudentApplication {
            // Every argument is supplied, so defaults never apply here: a student whose name was
            // written as null comes back with a null name, not "NA".
            return StudentApplication(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StudentApplication?> {
            return arrayOfNulls(size)
        }
    }
}
