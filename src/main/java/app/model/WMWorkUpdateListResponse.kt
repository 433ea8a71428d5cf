/*
 * Wraps the work-monitoring update-status list from the WorkMonitoring_UpdateStatusList key and
 * passes it through a Parcel. Writing puts a presence flag, the count and each item's own fields,
 * and reading takes them back in that order through WorkMonitoringUpdateStatus.CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WMWorkUpdateListResponse(
    @SerializedName("WorkMonitoring_UpdateStatusList") val workMonitoringUpdateStatusList: ArrayList<WorkMonitoringUpdateStatus>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = workMonitoringUpdateStatusList
        // A presence flag, then the size and the items
        if (list == null) {
            // With a null list only the flag 0 is written, and the read side then stops before
            // reading any size.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WMWorkUpdateListResponse> {
        override fun createFromParcel(parcel: Parcel): WMWorkUpdateListResponse {
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<WorkMonitoringUpdateStatus>(size)
                // Each CREATOR call must consume exactly what the item's writeToParcel wrote, or
                // later items read shifted data.
                repeat(size) { items.add(WorkMonitoringUpdateStatus.CREATOR.createFromParcel(parcel)) }
                items
            }
            return WMWorkUpdateListResponse(list)
        }

        override fun newArray(size: Int): Array<WMWorkUpdateListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
