/*
 * Holds a department name and id from JSON and makes them Parcelable, writing the id before the
 * name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("DepartmentName")
    val departmentName: String?,
    @SerializedName("DepartmentId")
    val departmentId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(departmentId)
        parcel.writeString(departmentName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Multiplies the id by 31 and adds the name's hash, using 0 for a null name; id 3 with a null
     * name gives 93.
     */
    override fun hashCode(): Int {
        return departmentId.hashCode() * 31 + (departmentName?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$departmentName"
    }

    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department {
            // Reads the id before the name to match writeToParcel, then passes both in constructor
            // order, name first.
            val departmentId = parcel.readInt()
            val departmentName = parcel.readString()
            return Department(departmentName, departmentId)
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }
}
