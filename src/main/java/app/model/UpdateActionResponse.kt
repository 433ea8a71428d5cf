/*
 * Wraps the updateActionPoint list from JSON and sends it through a Parcel as a presence flag, an
 * item count and the items written inline. Because no class name is stored with each item, CREATOR
 * rebuilds each one with UpdateActionPointData.CREATOR in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateActionResponse(
    @SerializedName("updateActionPoint")
    val updateActionPointData: ArrayList<UpdateActionPointData>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each element
        if (updateActionPointData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(updateActionPointData.size)
            for (item in updateActionPointData) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdateActionResponse> {
        /**
         * For example, a list of two messages is written as 1, 2, then two strings. Reading takes
         * the flag, then the count, then calls the item reader twice, and a flag of 0 returns
         * null.
         */
        override fun createFromParcel(parcel: Parcel): UpdateActionResponse {
            val list: ArrayList<UpdateActionPointData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(UpdateActionPointData.CREATOR.createFromParcel(parcel))
                }
            }
            return UpdateActionResponse(
                updateActionPointData = list
            )
        }

        override fun newArray(size: Int): Array<UpdateActionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
