package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcels as a presence flag, then the count, then the District entries. A null list and an empty
 * list come back as different values.
 */
data class SessionDistMasterResponse(
    @SerializedName("SessionMaster") val sessionDistData: ArrayList<District>?,
) : Parcelable {
    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionDistMasterResponse> =
            SessionDistMasterParcelCreator()
    }

    override fun describeContents(): Int = 0

    // Presence flag, then the element count, then each element in order.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        if (sessionDistData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sessionDistData.size)
            for (item in sessionDistData) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class SessionDistMasterParcelCreator : Parcelable.Creator<SessionDistMasterResponse> {
        override fun createFromParcel(source: Parcel): SessionDistMasterResponse {
            // A 0 flag means the list was null. Nothing else was written for it, so reading stops
            // here.
            if (source.readInt() == 0) {
                return SessionDistMasterResponse(null)
            }
            val size = source.readInt()
            val list = ArrayList<District>(size)
            var i = 0
            // Reads exactly the count that was written, so any bytes after the list start where
            // the next reader expects them.
            while (i != size) {
                list.add(District.CREATOR.createFromParcel(source))
                i++
            }
            return SessionDistMasterResponse(list)
        }

        override fun newArray(size: Int): Array<SessionDistMasterResponse?> = arrayOfNulls(size)
    }
}
