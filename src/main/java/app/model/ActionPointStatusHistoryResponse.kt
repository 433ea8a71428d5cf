/*
 * Holds the action history list that the server returns under the ActionHistory key, and lets it
 * travel through an Android Parcel. The writer puts out a presence flag and a count, and each
 * entry writes itself. The companion CREATOR reads the same fields in the same order to rebuild
 * the list, so the two sides must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionPointStatusHistoryResponse(
    @SerializedName("ActionHistory")
    val actionPoinHistory : ArrayList<ActionPointStatusHistory>? = null
) : Parcelable {

    // Written as a presence flag, then the size, then each item in turn.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader can
        // tell null from empty.
        if (actionPoinHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionPoinHistory.size)
            for (item in actionPoinHistory) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionPointStatusHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): ActionPointStatusHistoryResponse {
            val list: ArrayList<ActionPointStatusHistory>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                // Each pass reads exactly the data that one item wrote, so a count of 2 reads two
                // item records back to back.
                for (i in 0 until size) {
                    list.add(ActionPointStatusHistory.CREATOR.createFromParcel(parcel))
                }
            }
            return ActionPointStatusHistoryResponse(list)
        }

        override fun newArray(size: Int): Array<ActionPointStatusHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
