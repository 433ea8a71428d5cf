/*
 * Pairs a student's email with a numeric id and makes them Parcelable, id first; with no
 * SerializedName annotations, Gson would match the property names.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class StudentDetail(
    val email: String,
    val studentId: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(studentId)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return studentId.hashCode() * 31 + email.hashCode()
    }

    override fun toString(): String {
        // Shows both fields, unlike the name-only toString of the other models.
        return "StudentDetail(studentId=$studentId, email=$email)"
    }

    companion object CREATOR : Parcelable.Creator<StudentDetail> {
        override fun createFromParcel(parcel: Parcel): StudentDetail {
            val studentId = parcel.readInt()
            // The !! throws if the string read here is null, since email cannot be null.
            val email = parcel.readString()!!
            return StudentDetail(email, studentId)
        }

        override fun newArray(size: Int): Array<StudentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
