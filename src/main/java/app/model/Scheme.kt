/*
 * Holds a scheme's optional id and name from JSON and parcels them, with the id guarded by a
 * presence flag because a nullable Int cannot be written directly.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.StringUtils

data class Scheme(
    @SerializedName("SchemeID") val SchemeID: Int?,
    @SerializedName("Scheme_Name") val schemeName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringUtils.format(schemeName)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = SchemeID
        // A presence flag, then the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(schemeName)
    }

    companion object CREATOR : Parcelable.Creator<Scheme> {
        override fun createFromParcel(parcel: Parcel): Scheme {
            // Arguments run left to right, so the flag and id are read before the name. Example:
            // id 5 writes 1, 5, name, while a null id writes 0, name.
            return Scheme(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Scheme?> {
            return arrayOfNulls(size)
        }
    }
}
