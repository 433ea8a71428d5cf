/*
 * Wraps the optional work-progress list from the dashboard JSON key Dash_WorkProgress and carries
 * it through a Parcel. writeToParcel and createFromParcel share one layout (flag, size, then the
 * items via DashboardWorkProgressData) and must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardWorkProgressModel(
    @SerializedName("Dash_WorkProgress") val DashboardWorkProgress: ArrayList<DashboardWorkProgressData>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = DashboardWorkProgress
        // A presence flag, then the size and the items
        if (list == null) {
            // Null writes only 0, while an empty list writes 1 then 0 and so reads back as empty,
            // not null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DashboardWorkProgressModel> {
        override fun createFromParcel(parcel: Parcel): DashboardWorkProgressModel {
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                // The size sets how many times DashboardWorkProgressData.CREATOR is called, and a
                // negative value from a damaged parcel makes the ArrayList constructor throw.
                val size = parcel.readInt()
                val items = ArrayList<DashboardWorkProgressData>(size)
                repeat(size) { items.add(DashboardWorkProgressData.CREATOR.createFromParcel(parcel)) }
                items
            }
            return DashboardWorkProgressModel(list)
        }

        override fun newArray(size: Int): Array<DashboardWorkProgressModel?> {
            return arrayOfNulls(size)
        }
    }
}
