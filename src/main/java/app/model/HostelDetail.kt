/*
 * Carries one hostel record that Gson fills from JSON by the SerializedName keys, and flattens it
 * into a Parcel and back. writeToParcel and CREATOR.createFromParcel must list the thirteen fields
 * in the same order and with the same types, because a Parcel holds values with no names. Adding,
 * removing or reordering a field means changing both methods together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HostelDetail (
        @SerializedName("Available_Students")
        val availableStudents:Int,
        @SerializedName("Hostel_Gender_NAME")
        val hostelGenderName:String,
        @SerializedName("Hostel_Name")
        val hostelName:String,
        @SerializedName("Hostel_Type")
        val hostelType:String,
        @SerializedName("SL_No")
        val hostelId:Int,
        @SerializedName("Student_Capacity")
        val studentCapacity:Int,
        @SerializedName("Hostel_Name_Long")
        val hostelNameLong:String,
        @SerializedName("Address")
        val address:String,
        @SerializedName("Latitude")
        val latitude:String,
        @SerializedName("Longitude")
        val longitude:String,
        @SerializedName("BLOCK_ENG")
        val block:String,
        @SerializedName("DISTRICT_ENG")
        val distric:String,
        @SerializedName("Hotel_Area")
        val area:String
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of writes here is the parcel format. It is one Int, three Strings, two Ints
        // and then seven Strings.
        parcel.writeInt(availableStudents)
        parcel.writeString(hostelGenderName)
        parcel.writeString(hostelName)
        parcel.writeString(hostelType)
        parcel.writeInt(hostelId)
        parcel.writeInt(studentCapacity)
        parcel.writeString(hostelNameLong)
        parcel.writeString(address)
        // Latitude and longitude are kept as the text received, not as numbers.
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(block)
        parcel.writeString(distric)
        parcel.writeString(area)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostelDetail> = object : Parcelable.Creator<HostelDetail> {
            override fun createFromParcel(parcel: Parcel): HostelDetail {
                // Reads values back in exactly the order writeToParcel used. Reading them in any
                // other order would put values into the wrong fields without any error. Each !!
                // makes a null string in the parcel throw NullPointerException, because these
                // properties are non-null.
                return HostelDetail(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HostelDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
