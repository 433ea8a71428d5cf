/*
 * Wraps the SessionHistory JSON array as a Parcelable, using the same layout as
 * ForceUpdateResponse. That layout is a presence flag, then the size, then each SessionHistoryData
 * written by its own writeToParcel and read back through SessionHistoryData.CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionHistoryResponse(
    @SerializedName("SessionHistory")
    val sessionHistoryData: ArrayList<SessionHistoryData>? = null
) : Parcelable {
    // 0 marks a null list; otherwise the size follows, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SessionHistoryData>(size)
            repeat(size) { list.add(SessionHistoryData.CREATOR.createFromParcel(parcel)) }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sessionHistoryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionHistoryData.size)
            // Items are written back to back with no separator and no per-item null flag. Each
            // read must therefore consume exactly what its write produced, or every later item is
            // misread. For two entries the parcel holds 1, 2, then the first entry's fields, then
            // the second's.
            for (item in sessionHistoryData) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): SessionHistoryResponse {
            return SessionHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<SessionHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
