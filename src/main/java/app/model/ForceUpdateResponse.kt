/*
 * Holds the list Gson reads from the LatestVersion JSON key and carries it through a Parcel. A
 * null list is written as 0. Otherwise writeToParcel writes 1, the size, and then each
 * UpdateData's own fields in turn. The parcel constructor reads the same sequence back and gets
 * UpdateData's creator through parcelize's parcelableCreator.
 */
package app.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    @SerializedName("LatestVersion")
    val data: ArrayList<UpdateData>? = null
) : Parcelable {
    // 0 marks a null list; otherwise the size follows, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<UpdateData>(size)
            repeat(size) { list.add(parcelableCreator<UpdateData>().createFromParcel(parcel)) }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader needs the size to know how many items to read. An empty list is written
            // as 1 then 0, so it comes back as an empty list, not as null.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForceUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): ForceUpdateResponse {
            return ForceUpdateResponse(parcel)
        }

        override fun newArray(size: Int): Array<ForceUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
