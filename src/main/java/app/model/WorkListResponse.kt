/*
 * Wraps the JSON "WorkMonitoringList" of WorkMonitoringModel entries and makes it Parcelable.
 * writeToParcel stores a presence flag, then the size and each entry through the entry's own
 * writeToParcel. createFromParcel mirrors that order. A missing list therefore comes back as null,
 * and an empty list comes back empty.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkListResponse(
    @SerializedName("WorkMonitoringList")
    val workMonitoringList: ArrayList<WorkMonitoringModel>? = null
)  : Parcelable {

    /**
     * The size must be written before the entries, because the reader has no other way to know
     * where the list ends in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag (0 = null), then size and items
        if (workMonitoringList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workMonitoringList.size)
            workMonitoringList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkListResponse> {
        override fun createFromParcel(parcel: Parcel): WorkListResponse {
            // Flag 0 gives null. Otherwise, for example, flag 1 with size 3 reads three
            // WorkMonitoringModel entries in turn through its CREATOR.
            val workMonitoringList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<WorkMonitoringModel>(size).apply {
                    for (i in 0 until size) {
                        add(WorkMonitoringModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return WorkListResponse(workMonitoringList)
        }

        override fun newArray(size: Int): Array<WorkListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
