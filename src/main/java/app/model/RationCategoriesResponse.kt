/*
 * Wraps the "ItemTypes" list of a JSON response and parcels it so that the list, or its absence,
 * survives being passed between Android components. Writing and reading follow one flag, count and
 * items sequence, so both sides must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RationCategoriesResponse(
    @SerializedName("ItemTypes")
    val rationCategoriesData: ArrayList<ItemType>? = null
): Parcelable{
    constructor(parcel: Parcel) : this(
        // A zero flag marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ItemType>(size)
            for (index in 0 until size) {
                // Each item is rebuilt by ItemType.CREATOR, which must read exactly what that
                // item's writeToParcel wrote.
                list.add(ItemType.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = rationCategoriesData
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // For example, two items write 1, 2 and then two item records. An empty list writes 1,
            // 0 and reads back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RationCategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): RationCategoriesResponse {
            return RationCategoriesResponse(parcel)
        }

        override fun newArray(size: Int): Array<RationCategoriesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
