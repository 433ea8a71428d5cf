/*
 * Holds a year id and display name from JSON and parcels both as strings, in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class YearData(
    @SerializedName("Year_Id")
    val yearId: String,

    @SerializedName("Year_Name")
    val yearName: String
): Parcelable {
    override fun describeContents() = 0

    /**
     * Returns only yearName, so anything that renders the object through toString shows the name.
     */
    override fun toString(): String {
        return yearName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yearId)
        parcel.writeString(yearName)
    }

    companion object CREATOR : Parcelable.Creator<YearData> {
        override fun createFromParcel(parcel: Parcel): YearData {
            // Both reads use !!, so a null string in the parcel throws NullPointerException.
            return YearData(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<YearData?>(size)
    }
}
