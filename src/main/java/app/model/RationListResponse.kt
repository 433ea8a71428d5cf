/*
 * Holds two optional lists from a ration response, hostel entries and ration items, and parcels
 * them by delegating each element to its own Parcelable code. Each list is written as a presence
 * flag, its size and then its items. createFromParcel reads them back in the same order, first the
 * hostel list and then the ration list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RationListResponse (
    @SerializedName("HostelDetails")
    val hostelDetails: ArrayList<HostelDetailRation>? = null,
    @SerializedName("RationList")
    val rationDataList: ArrayList<RationItemData>? = null
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, its size and then its items
        if (hostelDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hostelDetails.size)
            for (item in hostelDetails) {
                // Each item must write exactly what its CREATOR reads, otherwise every value after
                // it is read from the wrong position.
                item.writeToParcel(parcel, flags)
            }
        }
        if (rationDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rationDataList.size)
            for (item in rationDataList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RationListResponse> = object : Parcelable.Creator<RationListResponse> {
            override fun createFromParcel(parcel: Parcel): RationListResponse {
                var hostelList: ArrayList<HostelDetailRation>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is sized from the stored count. The loop then reads that many
                    // items, so a size of 2 makes two createFromParcel calls.
                    hostelList = ArrayList(size)
                    var index = 0
                    // The loop ends only when index equals size. A size of 0 makes no calls and
                    // leaves an empty list.
                    while (index != size) {
                        hostelList.add(HostelDetailRation.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                var rationList: ArrayList<RationItemData>? = null
                // This flag can only be read after every hostel item has been read, because the
                // reads advance one shared parcel position.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    rationList = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        rationList.add(RationItemData.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                return RationListResponse(hostelList, rationList)
            }

            override fun newArray(size: Int): Array<RationListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
