/*
 * Wraps the SessionYears list from JSON and passes it through a Parcel by writing each
 * SessionYearData inline after a presence flag and a count. The items carry no class name, so
 * CREATOR must rebuild them with SessionYearData.CREATOR in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionYearResponse(
    @SerializedName("SessionYears")
    val sessionYearData: ArrayList<SessionYearData>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each element
        if (sessionYearData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionYearData.size)
            for (item in sessionYearData) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SessionYearResponse> {
        /**
         * A flag of 0 yields null without reading a count. Otherwise the count sizes the list and
         * that many items are read, so an empty list survives as empty rather than null.
         */
        override fun createFromParcel(parcel: Parcel): SessionYearResponse {
            val list: ArrayList<SessionYearData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(SessionYearData.CREATOR.createFromParcel(parcel))
                }
            }
            return SessionYearResponse(
                sessionYearData = list
            )
        }

        override fun newArray(size: Int): Array<SessionYearResponse?> {
            return arrayOfNulls(size)
        }
    }
}
