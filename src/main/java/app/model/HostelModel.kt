/*
 * Holds a hostel record that Gson fills from the JSON keys shown and that Android components pass
 * to each other as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order: the int serial number, then seven strings, then the two nullable ints. The
 * nullable ints go through writeValue and readValue so that a missing type or category stays null
 * after the round trip.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HostelModel(
    @SerializedName("SL_No")
    val slNo: Int,
    @SerializedName("Hostel_ID")
    val hostelId: String,
    @SerializedName("Hostel_Name_Hi")
    val hostelNameHi: String,
    @SerializedName("Hostel_Name_Long")
    val hostelNameLong: String,
    @SerializedName("Hostel_Name")
    val hostelName: String,
    @SerializedName("Block_ID")
    val blockId: String,
    @SerializedName("Address")
    val address: String,
    @SerializedName("Hostel_Gender_NAME")
    val hostelGenderName: String,
    /** The hostel's type and category, which the admission form's preferences filter by. */
    @SerializedName("Hostel_Type_ID")
    val hostelTypeId: Int? = null,
    @SerializedName("Category")
    val category: Int? = null
) : Parcelable {
    val name get() = hostelName

    /**
     * Yields only the short hostelName, so anything that shows this object through toString
     * displays that name and not the long or Hindi one.
     */
    override fun toString(): String {
        return hostelName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slNo)
        parcel.writeString(hostelId)
        parcel.writeString(hostelNameHi)
        parcel.writeString(hostelNameLong)
        parcel.writeString(hostelName)
        parcel.writeString(blockId)
        parcel.writeString(address)
        parcel.writeString(hostelGenderName)
        // writeValue stores a type tag ahead of the value, so a null hostelTypeId or category
        // reads back as null and not as 0.
        parcel.writeValue(hostelTypeId)
        parcel.writeValue(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HostelModel> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them; reordering either side
         * would shift every later field into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): HostelModel {
            return HostelModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HostelModel?> {
            return arrayOfNulls(size)
        }
    }
}
