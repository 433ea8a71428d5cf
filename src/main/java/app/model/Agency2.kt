/*
 * Carries an agency's numeric id and name, filled from the JSON keys Agency_ID and Agency_Name,
 * and flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and the Parcel constructor must write and read the same sequence of values.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Agency2(
    @SerializedName("Agency_ID")
    val agencyId: Int? = null,
    @SerializedName("Agency_Name")
    val agencyName: String? = ""
): Parcelable {
    /**
     * Reads the presence flag first, then reads the id only if the flag is nonzero; the ints 1, 42
     * give id 42.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null id; otherwise 1 followed by the value
        val id = agencyId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(agencyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "$agencyName"
    }

    companion object CREATOR : Parcelable.Creator<Agency2> {
        override fun createFromParcel(parcel: Parcel): Agency2 {
            return Agency2(parcel)
        }

        override fun newArray(size: Int): Array<Agency2?> {
            return arrayOfNulls(size)
        }
    }
}
