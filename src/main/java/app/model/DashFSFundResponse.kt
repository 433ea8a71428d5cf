/*
 * Holds the list parsed from the Dash_FSFundTransfer JSON key and copies it through a Parcel as a
 * flag, then a count, then the items one after another. writeToParcel and CREATOR.createFromParcel
 * must keep the same order of writes and reads, because a Parcel carries no field names.
 */
package app.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashFSFundResponse(
    @SerializedName("Dash_FSFundTransfer")
    val fsFundTransferData: ArrayList<DashFSFundTransferData>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size, then each element
        if (fsFundTransferData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fsFundTransferData.size)
            for (item in fsFundTransferData) {
                // Elements are written inline without a class name, so reading must go through
                // DashFSFundTransferData.CREATOR in the same order.
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DashFSFundResponse> {

        /**
         * Reading mirrors writeToParcel. A flag of 0 gives a null list. Otherwise a count is read
         * and that many items are built, so an empty list, written as 1 then 0, comes back empty
         * rather than null.
         */
        override fun createFromParcel(parcel: Parcel): DashFSFundResponse {
            val list: ArrayList<DashFSFundTransferData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(parcelableCreator<DashFSFundTransferData>().createFromParcel(parcel))
                }
            }
            return DashFSFundResponse(list)
        }

        override fun newArray(size: Int): Array<DashFSFundResponse?> = arrayOfNulls(size)
    }
}
