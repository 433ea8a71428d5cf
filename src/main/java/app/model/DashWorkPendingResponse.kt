/*
 * Wraps the DashWorkPendingItem list that Gson reads from "Dash_WorkPendingStatus" and flattens it
 * into a Parcel by hand. writeToParcel emits a null flag, a count and each item in order, and
 * CREATOR reads the same layout back, so both sides must change together.
 */
package app.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashWorkPendingResponse(
    @SerializedName("Dash_WorkPendingStatus")
    val dashWorkPendingData: ArrayList<DashWorkPendingItem>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and then each item
        val list = dashWorkPendingData
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
    }
    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<DashWorkPendingResponse> = object : android.os.Parcelable.Creator<DashWorkPendingResponse> {
            override fun createFromParcel(parcel: android.os.Parcel): DashWorkPendingResponse {
                val list: ArrayList<DashWorkPendingItem>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    // The count bounds the loop; a negative value makes the ArrayList constructor
                    // throw.
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        // parcelableCreator finds the item's CREATOR from its reified type. Items
                        // are read in the order writeToParcel wrote them; for example, a size of 2
                        // reads two consecutive item records.
                        list.add(parcelableCreator<DashWorkPendingItem>().createFromParcel(parcel))
                        index++
                    }
                }
                return DashWorkPendingResponse(list)
            }
            override fun newArray(size: Int) = arrayOfNulls<DashWorkPendingResponse>(size)
        }
    }
}
