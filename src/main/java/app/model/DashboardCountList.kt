/*
 * Wraps the dashboard count list from JSON and makes it Parcelable by writing a null marker, the
 * size and each item in sequence. Reading rebuilds the list by calling DashCount's creator once
 * per item, so both sides must agree on item format.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardCountList(
    @SerializedName("Dash_CountList")
    val dashboardCountList: ArrayList<DashCount>? = null
) : Parcelable {
    override fun toString(): String {
        return "DashboardCountListModel(dashboardCountList=$dashboardCountList)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and each item follow
        if (dashboardCountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dashboardCountList.size)
            for (item in dashboardCountList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardCountList> {
        override fun createFromParcel(parcel: Parcel): DashboardCountList {
            // An empty list writes 1 then 0 and reads back as an empty list, while null writes
            // only 0 and reads back as null.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here sets how many items follow; for a list of two, the parcel
                // holds 1, 2, then two item records.
                val size = parcel.readInt()
                val items = ArrayList<DashCount>(size)
                repeat(size) {
                    // Each item consumes its own fields from the parcel, so items are read
                    // strictly one after another.
                    items.add(DashCount.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return DashboardCountList(
                list
            )
        }

        override fun newArray(size: Int): Array<DashboardCountList?> {
            return arrayOfNulls(size)
        }
    }
}
