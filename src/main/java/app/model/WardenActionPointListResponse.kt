/*
 * Wraps an optional list of WardenActionPointData, read from the JSON key actionPoints into the
 * property actionPonitList, and parcels it as a flag, a count, and then each item in order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WardenActionPointListResponse(
    @SerializedName("actionPoints")
    val actionPonitList: ArrayList<WardenActionPointData>? = null
): Parcelable {
    /**
     * A flag of 0 restores null; otherwise the count sets the capacity and exactly that many items
     * are rebuilt through the item CREATOR, so two written items come back as a two-element list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<WardenActionPointData>(size).apply {
                for (i in 0 until size) {
                    add(WardenActionPointData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and then each item
        val list = actionPonitList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Items are written back to back with no separators, relying on the count above to
            // bound the read.
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WardenActionPointListResponse> {
        override fun createFromParcel(parcel: Parcel): WardenActionPointListResponse {
            return WardenActionPointListResponse(parcel)
        }

        override fun newArray(size: Int): Array<WardenActionPointListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
