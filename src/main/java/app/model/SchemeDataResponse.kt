/*
 * Wraps the scheme list sent under the MASTER_SCHEME key and parcels it as a presence flag, a
 * count, then each Scheme in turn, which createFromParcel reads back through Scheme.CREATOR in the
 * same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SchemeDataResponse(
    @SerializedName("MASTER_SCHEME") val schemesList: ArrayList<Scheme>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = schemesList
        // A presence flag, then the size and the items
        if (list == null) {
            // Null writes only 0, while an empty list writes 1 and 0, so null and empty survive
            // the round trip as distinct values.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SchemeDataResponse> {
        override fun createFromParcel(parcel: Parcel): SchemeDataResponse {
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                // Example: three schemes give size 3 and three Scheme.CREATOR calls.
                val size = parcel.readInt()
                val items = ArrayList<Scheme>(size)
                repeat(size) { items.add(Scheme.CREATOR.createFromParcel(parcel)) }
                items
            }
            return SchemeDataResponse(list)
        }

        override fun newArray(size: Int): Array<SchemeDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
