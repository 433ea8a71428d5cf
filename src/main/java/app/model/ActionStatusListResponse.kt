/*
 * Holds the action status entries that Gson reads from the "ActionStatus" key and lets the list
 * travel through Android parcels. writeToParcel emits a presence flag, then the element count,
 * then each element's own fields. CREATOR reads them back in the same order and hands each element
 * to ActionStatusData's creator. A null list round-trips as a single 0.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionStatusListResponse(
    @SerializedName("ActionStatus")
    val actionStatusList: ArrayList<ActionStatusData>? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each element
        if (actionStatusList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionStatusList.size)
            for (item in actionStatusList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionStatusListResponse> {
        override fun createFromParcel(parcel: Parcel): ActionStatusListResponse {
            val list: ArrayList<ActionStatusData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // The count written before the elements sets how many elements are read, so
                // ActionStatusData must read exactly what it writes or every later element
                // misaligns.
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(ActionStatusData.CREATOR.createFromParcel(parcel))
                }
            }
            return ActionStatusListResponse(list)
        }

        override fun newArray(size: Int): Array<ActionStatusListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
