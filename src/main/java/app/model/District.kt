/*
 * Holds a district's required code and optional English name from JSON and parcels them as two
 * strings, code first, which createFromParcel reads back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("DISTRICT_CODE") val districtCode: String,
    @SerializedName("DISTRICT_ENG") val districtEng: String?
) : Parcelable {
    /** The admission form's names for the district's name and code. */
    val name get() = districtEng
    val id get() = districtCode

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null name prints as the text "null" here, unlike Agency's empty string.
     */
    override fun toString(): String {
        return districtEng.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(districtCode)
        parcel.writeString(districtEng)
    }

    companion object CREATOR : Parcelable.Creator<District> {
        override fun createFromParcel(parcel: Parcel): District {
            // The code must be present, since a null read throws at the non-null assertion.
            return District(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<District?> {
            return arrayOfNulls(size)
        }
    }
}
