/*
 * Wraps the list of SessionInfo entries from a JSON response and makes it Parcelable. The parcel
 * keeps a null list distinct from an empty one. It writes a 0 flag for null; otherwise it writes a
 * 1 flag, the size, and each item through SessionInfo's own writeToParcel. createFromParcel reads
 * that layout back in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionCodesResponse(
    @SerializedName("SessionCodes")
    val sessionCodesData: ArrayList<SessionInfo>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag (0 = null), then size and items
        if (sessionCodesData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionCodesData.size)
            sessionCodesData.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionCodesResponse> {
        override fun createFromParcel(parcel: Parcel): SessionCodesResponse {
            // A 0 flag gives a null list. Flag 1 with size 0 gives an empty list, not null.
            val sessionCodesData = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The capacity is preset to the stored size, and SessionInfo.CREATOR reads exactly
                // that many items.
                ArrayList<SessionInfo>(size).apply {
                    for (i in 0 until size) {
                        add(SessionInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return SessionCodesResponse(sessionCodesData)
        }

        override fun newArray(size: Int): Array<SessionCodesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
