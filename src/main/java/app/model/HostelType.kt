/*
 * Describes a hostel type row from JSON and parcels it field by field, with createFromParcel
 * reading values in exactly the order writeToParcel writes them.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HostelType(
    @SerializedName("Hostel_Type_ID") val hostelTypeId: Int?,
    @SerializedName("Hostel_Type") val hostelType: String?,
    @SerializedName("Hostel_Short_Name") val hostelShortName: String?,
    @SerializedName("Is_Active") val isActive: Boolean?,
    @SerializedName("Entry_Date") val entryDate: String?,
    @SerializedName("Hostel_Type_HI") val hostelTypeHi: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (hostelTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // hostelTypeId is smart-cast to Int here because the null branch was taken above.
            dest.writeInt(hostelTypeId)
        }
        dest.writeString(hostelType)
        dest.writeString(hostelShortName)
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans go as 1 or 0 after the flag. For isActive = false the parcel holds 1 then
            // 0, which reads back as false.
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(entryDate)
        dest.writeString(hostelTypeHi)
    }
    /**
     * Kotlin evaluates the arguments left to right, so the reads follow the write order. A 0 flag
     * yields null without reading a value.
     */
    companion object { @JvmField val CREATOR: android.os.Parcelable.Creator<HostelType> = object : android.os.Parcelable.Creator<HostelType> { override fun createFromParcel(parcel: android.os.Parcel) = HostelType(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readString()); override fun newArray(size: Int) = arrayOfNulls<HostelType>(size) } }
}
