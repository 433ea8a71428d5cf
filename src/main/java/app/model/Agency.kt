/*
 * Pairs an agency's numeric id with its optional name, mapped from JSON by Gson, and parcels them
 * as an int followed by a string that createFromParcel reads back in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Agency(
    @SerializedName("AgencyMasterId") val AgencyMasterId: Int,
    @SerializedName("AgencyMasterName") val AgencyMasterName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Shows only the name, and a null name gives an empty string.
     */
    override fun toString(): String {
        return AgencyMasterName.orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(AgencyMasterId)
        parcel.writeString(AgencyMasterName)
    }

    companion object CREATOR : Parcelable.Creator<Agency> {
        override fun createFromParcel(parcel: Parcel): Agency {
            return Agency(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Agency?> {
            return arrayOfNulls(size)
        }
    }
}
